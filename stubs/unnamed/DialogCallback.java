package unnamed;

/**
 * Stand-in for the button callback of a styled-dialog library that no registry serves; the host
 * activity implements it and gets the dialog's request code.
 */
public interface DialogCallback {
    public void onDialogPositive(int requestCode);
    public void onDialogNegative(int requestCode);
    public void onDialogNeutral(int requestCode);
}
