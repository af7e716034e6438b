package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the dialog builder of a styled-dialog library that no registry serves, built on
 * android.app.AlertDialog. setRequestCode ends the chain and gives the dialog to show.
 */
public class DialogBuilder {
    private final Activity activity;
    private final AlertDialog.Builder builder;
    private CharSequence positiveText;
    private CharSequence negativeText;

    private DialogBuilder(Activity activity, Context dialogContext) {
        this.activity = activity;
        this.builder = new AlertDialog.Builder(dialogContext);
    }

    public static DialogBuilder create(Activity activity, Context dialogContext) {
        return new DialogBuilder(activity, dialogContext);
    }

    public DialogBuilder setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public DialogBuilder setPositiveButton(CharSequence text) {
        positiveText = text;
        return this;
    }

    public DialogBuilder setNegativeButton(CharSequence text) {
        negativeText = text;
        return this;
    }

    public ShowableDialog setRequestCode(int requestCode) {
        return new ShowableDialog(activity, builder, positiveText, negativeText, requestCode);
    }
}
