/*
 * Toggles the camera flash as a torch when the flashlight tile is tapped, with the unlock
 * activity's torchOn flag choosing the direction. Turning on opens the camera, sets
 * FLASH_MODE_TORCH and starts a preview. Turning off sets FLASH_MODE_OFF, stops the preview,
 * releases the camera and empties the activity's camera slot. The camera lives in that slot
 * through getCamera and setCamera, the same slot FlashlightToggleListener uses, and every failure
 * ends in a "Flash not support" toast.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

import java.io.IOException;

public class FlashlightClickListener implements View.OnClickListener {
	final Layout_Activity_Unlock unlockActivity;

	public FlashlightClickListener(Layout_Activity_Unlock unlockActivity) {
		this.unlockActivity = unlockActivity;
	}

	@Override
	public void onClick(View v) {
		// With the torch on, this branch turns it off.
		if (unlockActivity.torchOn) {
			Log.i("info", "torch is turn off!");
			try {
				// Parameters are fetched, changed and written back as a whole, and the object is
				// also kept in the activity's cameraParameters field.
				unlockActivity.cameraParameters = Layout_Activity_Unlock.getCamera(unlockActivity)
						.getParameters();
				unlockActivity.cameraParameters.setFlashMode(Parameters.FLASH_MODE_OFF);
				Layout_Activity_Unlock.getCamera(unlockActivity).setParameters(
						unlockActivity.cameraParameters);
				Layout_Activity_Unlock.getCamera(unlockActivity).stopPreview();
				Layout_Activity_Unlock.getCamera(unlockActivity).release();
				// Emptying the slot after release keeps later calls from reaching a released
				// camera. The on-branch compares against this value when undoing a failed open.
				Layout_Activity_Unlock.setCamera(unlockActivity, null);
			} catch (Exception e) {
				Toast.makeText(
						Layout_Activity_Unlock.getAppContext().getApplicationContext(),
						"Flash not support", Toast.LENGTH_LONG).show();
			}

			// These two steps run even after a failure, so torchOn becomes false and the next tap
			// tries to turn the torch on.
			unlockActivity.flashlightLayout.setBackgroundResource(R.drawable.wifiinactive);
			unlockActivity.torchOn = false;

		} else {
			Log.i("info", "torch is turn off!");
			// The camera held before this tap is remembered so a failed attempt can put the slot
			// back to it.
			Camera held = Layout_Activity_Unlock.getCamera(unlockActivity);
			try {
				// Both branches set the same torch parameters. From SDK 20 on, a SurfaceTexture
				// with texture name 0 is attached as preview target before startPreview.
				if (Build.VERSION.SDK_INT < 20) {
					Layout_Activity_Unlock.setCamera(unlockActivity, Camera.open());
					unlockActivity.cameraParameters = Layout_Activity_Unlock.getCamera(unlockActivity)
							.getParameters();
					unlockActivity.cameraParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
					Layout_Activity_Unlock.getCamera(unlockActivity).setParameters(
							unlockActivity.cameraParameters);
					Layout_Activity_Unlock.getCamera(unlockActivity).startPreview();
					// torchOn and the active tile are set only after startPreview returns, so a
					// failure leaves the flag false.
					unlockActivity.torchOn = true;
					unlockActivity.flashlightLayout
							.setBackgroundResource(R.drawable.wifiactive);
				} else {
					Layout_Activity_Unlock.setCamera(unlockActivity, Camera.open());
					unlockActivity.cameraParameters = Layout_Activity_Unlock.getCamera(unlockActivity)
							.getParameters();
					unlockActivity.cameraParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
					Layout_Activity_Unlock.getCamera(unlockActivity).setParameters(
							unlockActivity.cameraParameters);
					try {
						// An IOException from attaching the texture is swallowed and the preview
						// starts anyway.
						Layout_Activity_Unlock.getCamera(unlockActivity).setPreviewTexture(
								new SurfaceTexture(0));
					} catch (IOException e) {
					}
					Layout_Activity_Unlock.getCamera(unlockActivity).startPreview();
					unlockActivity.torchOn = true;
					unlockActivity.flashlightLayout
							.setBackgroundResource(R.drawable.wifiactive);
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

		}
	}
}
