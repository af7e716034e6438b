package go.great.ilockscreen.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaScanDeleteListener;
import unnamed.MediaScanUriListener;
import unnamed.PhotoThumbnail;
import unnamed.PhotoshareFirstClickListener;
import unnamed.PhotoshareFourthClickListener;
import unnamed.PhotoshareLoadTask;
import unnamed.PhotoshareSecondClickListener;
import unnamed.PhotoshareThirdClickListener;

/**
 * Shows the device's nine newest photos from MediaStore; its four buttons reload them, share the
 * newest, delete the newest and close the screen.
 */
public class Photoshare extends Activity {

	/** Longest side a thumbnail is decoded down to, at least. */
	private static final int THUMBNAIL_SIZE = 200;

	public ImageView thumbnailView1;
	public ImageView thumbnailView2;
	public ImageView thumbnailView3;
	public ImageView thumbnailView4;
	public ImageView thumbnailView5;
	public ImageView thumbnailView6;
	public ImageView thumbnailView7;
	public ImageView thumbnailView8;
	public ImageView thumbnailView9;
	public View thumbnailRow1;
	public View thumbnailRow2;
	public View thumbnailRow3;
	/** Always nine places after loading, newest photo first. */
	public List<PhotoThumbnail> thumbnailList = new ArrayList<PhotoThumbnail>();
	/** Content uri of the newest photo, set by MediaScanUriListener once its file is scanned. */
	public Uri scannedImageUri;

	public static void handleFirstClick(Photoshare photoshare) {
		photoshare.loadThumbnails();
	}

	/** Shares the newest photo, once the scan started by loadThumbnails has given its uri. */
	public static void handleSecondClick(Photoshare photoshare) {
		if (photoshare.scannedImageUri != null) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, photoshare.scannedImageUri);
			photoshare.startActivity(Intent.createChooser(intent, "Share photo"));
		}
	}

	/** Scans the newest photo's file; MediaScanDeleteListener then deletes its MediaStore entry. */
	public static void handleThirdClick(Photoshare photoshare) {
		String path = photoshare.thumbnailList.get(0).getPath();
		if (path != null) {
			MediaScannerConnection.scanFile(photoshare, new String[]{path}, null,
					new MediaScanDeleteListener(photoshare, true));
		}
	}

	public static void handleFourthClick(Photoshare photoshare) {
		photoshare.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photoshare);

		thumbnailView1 = (ImageView) findViewById(R.id.thumbnailView1);
		thumbnailView2 = (ImageView) findViewById(R.id.thumbnailView2);
		thumbnailView3 = (ImageView) findViewById(R.id.thumbnailView3);
		thumbnailView4 = (ImageView) findViewById(R.id.thumbnailView4);
		thumbnailView5 = (ImageView) findViewById(R.id.thumbnailView5);
		thumbnailView6 = (ImageView) findViewById(R.id.thumbnailView6);
		thumbnailView7 = (ImageView) findViewById(R.id.thumbnailView7);
		thumbnailView8 = (ImageView) findViewById(R.id.thumbnailView8);
		thumbnailView9 = (ImageView) findViewById(R.id.thumbnailView9);
		thumbnailRow1 = findViewById(R.id.thumbnailRow1);
		thumbnailRow2 = findViewById(R.id.thumbnailRow2);
		thumbnailRow3 = findViewById(R.id.thumbnailRow3);

		findViewById(R.id.reloadButton).setOnClickListener(new PhotoshareFirstClickListener(this));
		findViewById(R.id.shareButton).setOnClickListener(new PhotoshareSecondClickListener(this));
		findViewById(R.id.deleteButton).setOnClickListener(new PhotoshareThirdClickListener(this));
		findViewById(R.id.closeButton).setOnClickListener(new PhotoshareFourthClickListener(this));

		loadThumbnails();
	}

	/**
	 * Lists the nine newest photos, filling empty places where there are fewer, scans the newest
	 * one's file for its content uri and lets PhotoshareLoadTask put the list in the views.
	 */
	private void loadThumbnails() {
		thumbnailList.clear();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA}, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		// No media provider gives a null cursor.
		if (cursor != null) {
			while (thumbnailList.size() < 9 && cursor.moveToNext()) {
				String path = cursor.getString(0);
				thumbnailList.add(new PhotoThumbnail(path, decodeThumbnail(path)));
			}
			cursor.close();
		}
		while (thumbnailList.size() < 9) {
			thumbnailList.add(new PhotoThumbnail(null, null));
		}

		String newest = thumbnailList.get(0).getPath();
		if (newest != null) {
			MediaScannerConnection.scanFile(this, new String[]{newest}, null,
					new MediaScanUriListener(this));
		}
		// The task's listener argument is unused.
		new PhotoshareLoadTask(this, null).execute();
	}

	/** Decodes the file at a power-of-two sample size that keeps both sides at least THUMBNAIL_SIZE. */
	private Bitmap decodeThumbnail(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		while (options.outWidth / (options.inSampleSize * 2) >= THUMBNAIL_SIZE
				&& options.outHeight / (options.inSampleSize * 2) >= THUMBNAIL_SIZE) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}
}
