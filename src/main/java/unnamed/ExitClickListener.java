/*
 * Click handler that shuts the app down. It finishes the StartActivity, removes its task where the
 * platform allows it, moves the task to the back and then kills the current process.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import go.great.ilockscreen.lockscreen.Activity_Home;
import go.great.ilockscreen.lockscreen.StartActivity;

public class ExitClickListener implements View.OnClickListener {
    final StartActivity activity;
    public ExitClickListener(StartActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        {
            activity.finish();
            // finishAndRemoveTask exists only from API 21, so older devices rely on finish alone.
            if (Build.VERSION.SDK_INT >= 21) {
                activity.finishAndRemoveTask();
            }
            activity.moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            Intent exitIntent = new Intent(activity, Activity_Home.class);
            exitIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(exitIntent);
        }
    }
}
