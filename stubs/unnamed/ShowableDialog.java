package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Stand-in for the built dialog of a styled-dialog library that no registry serves: an
 * AlertDialog whose buttons and dismissal call back the host activity (DialogCallback,
 * DialogDismissCallback) with the request code.
 */
public class ShowableDialog implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    private final Activity activity;
    private final AlertDialog dialog;
    private final int requestCode;

    ShowableDialog(Activity activity, AlertDialog.Builder builder, CharSequence positiveText,
            CharSequence negativeText, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, this);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, this);
        }
        builder.setOnDismissListener(this);
        this.dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (!(activity instanceof DialogCallback)) {
            return;
        }
        DialogCallback callback = (DialogCallback) activity;
        if (which == DialogInterface.BUTTON_POSITIVE) {
            callback.onDialogPositive(requestCode);
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            callback.onDialogNegative(requestCode);
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            callback.onDialogNeutral(requestCode);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (activity instanceof DialogDismissCallback) {
            ((DialogDismissCallback) activity).onDialogDismissed(requestCode);
        }
    }
}
