package unnamed;

import android.graphics.Bitmap;

/** One place of Photoshare's thumbnail list: a photo's file and its small bitmap, both null where the place is empty. */
public class PhotoThumbnail {

	final private String path;
	final private Bitmap bitmap;

	public PhotoThumbnail(String path, Bitmap bitmap) {
		this.path = path;
		this.bitmap = bitmap;
	}

	public String getPath() {
		return path;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
