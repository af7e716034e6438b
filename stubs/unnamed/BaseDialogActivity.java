package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the host activity of a styled-dialog library that no registry serves: an Activity
 * whose dialogs are built on the activity itself.
 */
public class BaseDialogActivity extends Activity {
    public Context getDialogContext() {
        return this;
    }
}
