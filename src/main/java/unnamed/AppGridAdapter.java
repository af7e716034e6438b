package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid of the promoted apps in StartActivity's more-apps dialog: each cell shows the app's icon
 * and title, and a tap opens the app's store page.
 */
public class AppGridAdapter extends BaseAdapter implements View.OnClickListener {

    final Activity activity;
    final ArrayList<ThumbnailItem> apps;

    public AppGridAdapter(Activity activity, ArrayList<ThumbnailItem> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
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
            convertView = activity.getLayoutInflater().inflate(R.layout.item_app, parent, false);
            convertView.setOnClickListener(this);
        }
        ((ImageView) convertView.findViewById(R.id.appIcon)).setImageBitmap(apps.get(position).getIcon());
        ((TextView) convertView.findViewById(R.id.appTitle)).setText(apps.get(position).getTitle());
        convertView.setTag(position);
        return convertView;
    }

    /**
     * Opens the store app's page, or the web page where no store app resolves, as
     * StartActivity.maddClick does.
     */
    @Override
    public void onClick(View view) {
        String packageId = apps.get((Integer) view.getTag()).getPackageId();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageId)));
        } catch (ActivityNotFoundException ex) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
        }
    }
}
