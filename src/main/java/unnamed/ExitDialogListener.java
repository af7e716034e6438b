/*
 * Dialog button callback that closes the app in the same order as the click exit. It finishes the
 * StartActivity, removes its task on API 21 and above, sends the task to the back and kills the
 * current process.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import go.great.ilockscreen.lockscreen.Activity_Home;
import go.great.ilockscreen.lockscreen.StartActivity;

public class ExitDialogListener implements MaterialDialog.SingleButtonCallback{
    final StartActivity activity;
    public ExitDialogListener(StartActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(MaterialDialog lockDialog, DialogAction dialogButton) {
        activity.finish();
        // The API 21 check guards finishAndRemoveTask, which older platforms lack.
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
