/*
 * Click handler that closes whatever dialog the StartActivity holds in its dialog field at the
 * moment of the click.
 */
package unnamed;

import android.view.View;

import go.great.ilockscreen.lockscreen.StartActivity;

public class DismissClickListener implements View.OnClickListener {
    final StartActivity activity;

    public DismissClickListener(StartActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
