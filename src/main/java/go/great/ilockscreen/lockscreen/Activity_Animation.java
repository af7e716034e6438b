package go.great.ilockscreen.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Picks the lock screen's page animation: each radio button's text (None, Zoom, Depth, 3D, Scale,
 * Fade, Pivot) is the value saved as pref "Animation", which LockScreenService2 reads.
 */
public class Activity_Animation extends Activity implements RadioGroup.OnCheckedChangeListener {

	RadioGroup animationGroup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_animation);
		animationGroup = (RadioGroup) findViewById(R.id.animationGroup);

		// A never saved "Animation" reads "0", which the lock screen treats as None.
		String saved = getPref("Animation");
		if (saved.equals("0")) {
			saved = "None";
		}
		for (int i = 0; i < animationGroup.getChildCount(); i++) {
			RadioButton button = (RadioButton) animationGroup.getChildAt(i);
			if (button.getText().toString().equalsIgnoreCase(saved)) {
				animationGroup.check(button.getId());
			}
		}
		animationGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioButton button = (RadioButton) findViewById(checkedId);
		savePref("Animation", button.getText().toString());
	}

	private void savePref(String key, String value) {
		SharedPreferences preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	private String getPref(String key) {
		SharedPreferences preferences = getSharedPreferences("pref", Context.MODE_PRIVATE);
		return preferences.getString(key, "0");
	}
}
