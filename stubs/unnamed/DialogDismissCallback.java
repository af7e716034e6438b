package unnamed;

/**
 * Stand-in for the dismissal callback of a styled-dialog library that no registry serves; the
 * host activity implements it and gets the dialog's request code.
 */
public interface DialogDismissCallback {
    public void onDialogDismissed(int requestCode);
}
