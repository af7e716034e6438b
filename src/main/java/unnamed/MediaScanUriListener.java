/*
 * Stores the content uri produced by a finished media scan in the Photoshare's scannedImageUri
 * field, where other code can read it later.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import go.great.ilockscreen.lockscreen.Photoshare;

public class MediaScanUriListener implements MediaScannerConnection.OnScanCompletedListener{

    final Photoshare photoshare;

    public MediaScanUriListener(Photoshare photoshare){

        this.photoshare = photoshare;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {

        System.out.println("------------------------------->"+ uri.toString());
        photoshare.scannedImageUri = uri;

    }
}
