/*
 * Drives the torch from a checkable toggle. Checking it opens the camera into the slot on
 * Layout_Activity_Unlock, sets FLASH_MODE_TORCH and starts a preview. Unchecking turns the flash
 * off, stops the preview, releases the camera and empties the slot. Unlike
 * FlashlightClickListener, it keeps no torchOn flag or tile background: the checked state alone
 * picks the branch and Parameters stay local. A failure in either branch shows the toast and
 * leaves the toggle's checked state as it is.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

import java.io.IOException;

public class FlashlightToggleListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	final Layout_Activity_Unlock unlockActivity;

	public FlashlightToggleListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// The animation plays on flashlightToggle for either state.
		unlockActivity.flashlightToggle.startAnimation(unlockActivity.slideAnimationIn);

		if (isChecked) {
			Log.i("info", "torch is turn off!");
			// The previous slot value is kept so the catch can restore it if this open fails.
			Camera held = Layout_Activity_Unlock.getCamera(unlockActivity);
			try {
				// Below SDK 20 the preview starts without a texture. From 20 on, a SurfaceTexture
				// with texture name 0 is attached first, and its IOException is ignored.
				if (Build.VERSION.SDK_INT < 20) {
					Layout_Activity_Unlock.setCamera(unlockActivity, Camera.open());
					Parameters p = Layout_Activity_Unlock.getCamera(unlockActivity)
							.getParameters();
					p.setFlashMode(Parameters.FLASH_MODE_TORCH);
					Layout_Activity_Unlock.getCamera(unlockActivity).setParameters(p);
					Layout_Activity_Unlock.getCamera(unlockActivity).startPreview();
				} else {
					Layout_Activity_Unlock.setCamera(unlockActivity, Camera.open());
					Parameters p = Layout_Activity_Unlock.getCamera(unlockActivity)
							.getParameters();
					p.setFlashMode(Parameters.FLASH_MODE_TORCH);
					Layout_Activity_Unlock.getCamera(unlockActivity).setParameters(p);
					try {
						Layout_Activity_Unlock.getCamera(unlockActivity).setPreviewTexture(
								new SurfaceTexture(0));
					} catch (IOException e) {
					}
					Layout_Activity_Unlock.getCamera(unlockActivity).startPreview();
				}
			} catch (Exception e) {
				// A camera that this tap opened is released again, so a later Camera.open can get it.
				if (Layout_Activity_Unlock.getCamera(unlockActivity) != held) {
					Layout_Activity_Unlock.getCamera(unlockActivity).release();
					Layout_Activity_Unlock.setCamera(unlockActivity, held);
				}
				Toast.makeText(
						Layout_Activity_Unlock.getAppContext().getApplicationContext(),
						"Flash not support", Toast.LENGTH_LONG).show();
			}

		} else {
			// Any exception here shows the toast. The slot is emptied only if release succeeded,
			// because setCamera(null) comes last.
			try {
				Parameters p = Layout_Activity_Unlock.getCamera(unlockActivity).getParameters();
				p.setFlashMode(Parameters.FLASH_MODE_OFF);
				Layout_Activity_Unlock.getCamera(unlockActivity).setParameters(p);
				Layout_Activity_Unlock.getCamera(unlockActivity).stopPreview();
				Layout_Activity_Unlock.getCamera(unlockActivity).release();
				Layout_Activity_Unlock.setCamera(unlockActivity, null);
			} catch (Exception e) {
				Toast.makeText(
						Layout_Activity_Unlock.getAppContext().getApplicationContext(),
						"Flash not support", Toast.LENGTH_LONG).show();
			}
		}
	}
}
