/*
 * Handles the end of a media scan by removing the scanned item from the media store when
 * deleteAfterScan was set. The delete uses the content resolver of the given Photoshare's
 * application context.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import go.great.ilockscreen.lockscreen.Photoshare;

public class MediaScanDeleteListener implements MediaScannerConnection.OnScanCompletedListener{

    final Photoshare photoshare;
    final boolean deleteAfterScan;

    public MediaScanDeleteListener(Photoshare photoshare,boolean deleteAfterScan){

        this.photoshare = photoshare;
        this.deleteAfterScan = deleteAfterScan;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

        // A null uri means the scan produced no media store entry, so there is nothing to delete.
        if (deleteAfterScan && uri != null) {
            photoshare.getApplicationContext().getContentResolver()
                    .delete(uri, null,
                            null);
        }

    }
}
