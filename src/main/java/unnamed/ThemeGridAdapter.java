package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

import go.great.ilockscreen.lockscreen.Activity_Home;
import go.great.ilockscreen.lockscreen.Activity_Select_Theme;

/**
 * Grid of Activity_Select_Theme: position p shows themeIds[p] on Activity_Select_Theme.colors[p],
 * and stands for the picture theme_(p+1).jpg in the lockscreen folder. Tapping one makes it the
 * lock-screen picture and closes the screen.
 */
public class ThemeGridAdapter extends BaseAdapter implements View.OnClickListener {

    final Activity activity;
    final int[] themeIds;

    public ThemeGridAdapter(Activity activity, int[] themeIds) {
        this.activity = activity;
        this.themeIds = themeIds;
    }

    @Override
    public int getCount() {
        return themeIds.length;
    }

    @Override
    public Object getItem(int position) {
        return themeIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The cell's tag holds its position, which onClick reads back.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_theme, parent, false);
            convertView.setOnClickListener(this);
        }
        ImageView themeView = (ImageView) convertView;
        themeView.setImageResource(themeIds[position]);
        themeView.setBackgroundColor(Color.parseColor((String) Activity_Select_Theme.colors.get(position)));
        themeView.setTag(position);
        return themeView;
    }

    /**
     * Stores the picked file as "positionid" (read by the lock screen and Activity_SetPass) and
     * "wallpaper" = "Changed", so Activity_Home no longer builds the default, and rebuilds
     * background.jpg from the picture, decoded and scaled as Activity_Home builds the default.
     */
    @Override
    public void onClick(View view) {
        String fileName = "theme_" + ((Integer) view.getTag() + 1) + ".jpg";

        SharedPreferences preferences = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("positionid", fileName);
        editor.putString("wallpaper", "Changed");
        editor.commit();

        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "lockscreen" + File.separator + fileName);
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap background = BitmapFactory.decodeFile(file.toString(), options);
            Activity_Home.saveBackground(ImageUtils.scaleBitmap(activity.getApplicationContext(), background));
        }

        Toast.makeText(activity, "Theme Applied", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
