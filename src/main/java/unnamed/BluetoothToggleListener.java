/*
 * Switches the device's Bluetooth adapter when the toggle on the unlock layout changes. It then
 * shows or hides the Bluetooth status icon held by the running LockScreenService2 instance to
 * match the new state.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.ImageView;

import go.great.ilockscreen.lockscreen.Layout_Activity_Unlock;

/**
 * Events of the bluetooth at {@link Layout_Activity_Unlock}
 */
public class BluetoothToggleListener implements CompoundButton.OnCheckedChangeListener{

    final Layout_Activity_Unlock unlockActivity;

    public BluetoothToggleListener(Layout_Activity_Unlock unlockActivity){

        this.unlockActivity = unlockActivity;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        
        // The toggle slides in on every change, even when no adapter exists and the method returns
        // early.
        unlockActivity.bluetoothToggle.startAnimation(unlockActivity.slideAnimationIn);
        
        // A device without Bluetooth has no adapter to switch.
        if (unlockActivity.bluetoothAdapter == null) {
            return;
        }
        if (isChecked) {
            unlockActivity.bluetoothAdapter.enable();
            // The icon is animated before it is made visible. Turning Bluetooth off hides the icon
            // with GONE, so it takes no layout space.
            LockScreenService2.getInstance().bluetoothIcon.startAnimation(unlockActivity.slideAnimationIn);
            LockScreenService2.getInstance().bluetoothIcon.setVisibility(ImageView.VISIBLE);
        } else {
            unlockActivity.bluetoothAdapter.disable();
            LockScreenService2.getInstance().bluetoothIcon.setVisibility(ImageView.GONE);
        }
    }
}
