package unnamed;

import android.app.Activity;

/**
 * Base of StartActivity, Activity_Home and Activity_Select_Theme: a plain Activity.
 */
public class BaseActivity extends Activity {
}
