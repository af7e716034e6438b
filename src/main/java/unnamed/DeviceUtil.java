package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Device checks for StartActivity.
 */
public class DeviceUtil {

    /**
     * Amazon's devices report "Amazon" as their manufacturer.
     */
    public static boolean isAmazonDevice(Context context) {
        return "Amazon".equals(Build.MANUFACTURER);
    }
}
