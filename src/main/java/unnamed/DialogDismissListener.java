/*
 * Click handler that closes the MaterialDialog given at construction, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import go.great.ilockscreen.lockscreen.StartActivity;

public class DialogDismissListener implements View.OnClickListener {
    final MaterialDialog dialog;
    final StartActivity activity;
    public DialogDismissListener(StartActivity activity, MaterialDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
