/*
 * Shows a dialog that asks the user to set the system lock type to None. OK opens the system
 * screen for choosing a new device password via DevicePolicyManager.ACTION_SET_NEW_PASSWORD and
 * closes. CLOSE or dismissing the dialog also closes it. Request code 42 links the dialog to these
 * callbacks, which check it.
 */
package go.great.ilockscreen.lockscreen;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseDialogActivity;
import unnamed.DialogBuilder;
import unnamed.DialogCallback;
import unnamed.DialogDismissCallback;
import unnamed.ShowableDialog;

public class DialogForLock extends BaseDialogActivity implements
		DialogCallback, DialogDismissCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dialog_for_lock);
		DialogBuilder builder = DialogBuilder.create(this, getDialogContext());
		ShowableDialog dialog = builder.setTitle("Set system lock to None.").setMessage("\"Set your system lock type to None.\"").setPositiveButton("OK").setNegativeButton("CLOSE").setRequestCode(42);
		dialog.show();
	}

	/**
	 * onCreate sets no neutral button, so there is nothing to handle here.
	 */
	@Override
	public void onDialogNeutral(int requestCode) {

	}

	@Override
	public void onDialogNegative(int requestCode) {
		finish();
	}

	@Override
	public void onDialogPositive(int requestCode) {
		if (requestCode == 42) {
			Intent intent = new Intent(
					DevicePolicyManager.ACTION_SET_NEW_PASSWORD);
			startActivity(intent);
			// Finishing right after starting the system screen keeps this dialog activity off the
			// back stack.
			finish();
		}
	}

	@Override
	public void onDialogDismissed(int requestCode) {

		if (requestCode == 42) {
			finish();
		}

	}

}
