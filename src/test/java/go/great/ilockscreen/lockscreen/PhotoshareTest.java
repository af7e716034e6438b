/*
 * Tests the Photoshare activity against an in-memory SQLite images table registered under the
 * MediaStore authority, with MediaScannerConnection shadowed so that scan requests queue up
 * instead of running. Each test writes solid-colour PNG photos to external storage, with rows
 * whose date_added equals the photo's number, and then opens Photoshare. It then completes the
 * queued scans by hand, which lets a test control when Photoshare receives a content uri.
 * setUpMedia registers a fresh provider and empties the static scan queue before every test. The
 * helpers read the nine thumbnail views and count the rows that remain.
 */
package go.great.ilockscreen.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The Photoshare screen, opened by its intent, over photos in a stand-in MediaStore. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoshareTest.Scanner.class)
public class PhotoshareTest extends AppTest {

    /**
     * Insert builds its returned uri on this base, and completeScans builds its uris the same way,
     * so a uri from a scan equals the one addPhoto returned.
     */
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /** The media provider: one images table holding the columns Photoshare reads. */
    public static class Media extends ContentProvider {
        /**
         * SQLiteDatabase.create(null) gives a memory-only database, so each provider set up in
         * setUpMedia starts with an empty table.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The uri is ignored and every query reads the images table, with no grouping or
            // having clause.
            return db.query("images", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to IMAGES, so the third photo inserted comes back as
            // IMAGES with 3 appended.
            return ContentUris.withAppendedId(IMAGES, db.insert("images", null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The selection and its arguments are ignored; only the row whose _id equals the uri's
            // last segment is removed.
            return db.delete("images", "_id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))});
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** Holds each scan request until the test completes it, as the media scanner would later. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        /**
         * paths and listeners run in step: index i of each belongs to the same scanFile call. They
         * are static, so setUpMedia must clear them.
         */
        static final List<String> paths = new ArrayList<>();
        static final List<MediaScannerConnection.OnScanCompletedListener> listeners = new ArrayList<>();

        @Implementation
        protected static void scanFile(Context context, String[] scanPaths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener listener) {
            // Only the first path of a request is recorded, and mime types are dropped.
            paths.add(scanPaths[0]);
            listeners.add(listener);
        }
    }

    @Before
    public void setUpMedia() {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Scanner.paths.clear();
        Scanner.listeners.clear();
    }

    private static int colour(int n) {
        // Photo 1 is rgb(20,100,230) and photo 11 is rgb(220,100,30), so every photo in these
        // tests has its own colour within 0..255.
        return Color.rgb(20 * n, 100, 250 - 20 * n);
    }

    /** Photo n: a solid PNG file in external storage and its MediaStore row, added at time n. */
    private Uri addPhoto(int n, int width, int height) throws Exception {
        // The same path goes into _data, which is how completeScans finds the row again.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/photo" + n + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour(n));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        // date_added is n, so a higher number counts as newer.
        values.put(MediaStore.Images.Media.DATE_ADDED, n);
        return app.getContentResolver().insert(IMAGES, values);
    }

    private void addPhotos(int count) throws Exception {
        for (int n = 1; n <= count; n++) {
            addPhoto(n, 400, 400);
        }
    }

    private Photoshare openPhotoshare() {
        Photoshare photoshare = (Photoshare) open(new Intent(app, Photoshare.class));
        idle(100);
        return photoshare;
    }

    /** Completes every pending scan with the MediaStore uri of its path (null if it has none). */
    private void completeScans() {
        // size() is read on every pass, so a scan queued by a listener during the loop is
        // completed in the same pass.
        for (int i = 0; i < Scanner.paths.size(); i++) {
            String path = Scanner.paths.get(i);
            Uri uri = null;
            try (Cursor c = app.getContentResolver().query(IMAGES, new String[]{"_id"}, "_data = ?",
                    new String[]{path}, null)) {
                // If no row has this path, uri stays null, as for a scan that found nothing.
                if (c.moveToFirst()) {
                    uri = ContentUris.withAppendedId(IMAGES, c.getLong(0));
                }
            }
            Scanner.listeners.get(i).onScanCompleted(path, uri);
        }
        Scanner.paths.clear();
        Scanner.listeners.clear();
    }

    private static Bitmap shown(ImageView view) {
        // An empty place is expected to hold a BitmapDrawable with no bitmap; a view with no
        // drawable at all would throw here.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static ImageView[] views(Photoshare p) {
        // The array is in display order, so with photos newest first, view i shows photo 11 - i in
        // the nine-of-eleven case.
        return new ImageView[]{p.thumbnailView1, p.thumbnailView2, p.thumbnailView3, p.thumbnailView4,
                p.thumbnailView5, p.thumbnailView6, p.thumbnailView7, p.thumbnailView8, p.thumbnailView9};
    }

    private int photosLeft() {
        // A null projection and selection count every row left in the table.
        try (Cursor c = app.getContentResolver().query(IMAGES, null, null, null, null)) {
            return c.getCount();
        }
    }

    private View root(Photoshare p) {
        return p.getWindow().getDecorView();
    }

    @Test
    public void buttonsShowTheirLabelsWhole() {
        assertShownWhole(root(openPhotoshare()), "Reload", "Share", "Delete", "Close");
    }

    @Test
    public void showsTheNineNewestPhotosInItsRows() throws Exception {
        // Eleven photos are added, so photos 1 and 2 must be left out.
        addPhotos(11);
        Photoshare p = openPhotoshare();
        ImageView[] views = views(p);
        for (int i = 0; i < 9; i++) {
            // View 1 must show photo 11 and view 9 photo 3.
            assertEquals("view " + (i + 1), colour(11 - i), shown(views[i]).getPixel(0, 0));
        }
        assertEquals(View.VISIBLE, p.thumbnailRow1.getVisibility());
        assertEquals(View.VISIBLE, p.thumbnailRow2.getVisibility());
        assertEquals(View.VISIBLE, p.thumbnailRow3.getVisibility());
    }

    @Test
    public void shareSendsTheNewestPhotosScannedUri() throws Exception {
        addPhotos(2);
        Uri newest = addPhoto(3, 400, 400);
        Photoshare p = openPhotoshare();
        // Opening queues exactly one scan, for the newest photo's file; photos 1 and 2 are not
        // scanned.
        assertEquals(List.of(new File(Environment.getExternalStorageDirectory(), "DCIM/photo3.png").getPath()),
                Scanner.paths);
        completeScans();

        tap(root(p), "Share");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("Share started nothing", started);
        // Share may wrap its send intent in a chooser; if so, the inner intent is read from
        // EXTRA_INTENT.
        Intent send = Intent.ACTION_CHOOSER.equals(started.getAction())
                ? started.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class) : started;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(newest, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
    }

    @Test
    public void deleteRemovesTheNewestPhotosEntry() throws Exception {
        addPhotos(3);
        Photoshare p = openPhotoshare();
        // The scan queued on opening is completed first, so after the tap the only pending scan is
        // Delete's.
        completeScans();

        tap(root(p), "Delete");
        completeScans();
        assertEquals(2, photosLeft());
        try (Cursor c = app.getContentResolver().query(IMAGES, new String[]{"date_added"}, null, null,
                "date_added DESC")) {
            c.moveToFirst();
            // The newest remaining row has date_added 2, so photo 3 was the one removed.
            assertEquals(2, c.getInt(0));
        }
    }

    @Test
    public void reloadShowsNewPhotosAndCloseFinishes() throws Exception {
        addPhotos(2);
        Photoshare p = openPhotoshare();
        // This photo is added after opening, so only Reload can bring it on screen.
        addPhoto(3, 400, 400);

        tap(root(p), "Reload");
        idle(100);
        assertEquals(colour(3), shown(p.thumbnailView1).getPixel(0, 0));
        // After the reload the three photos shift one place: photo 1 moves to view 3.
        assertEquals(colour(1), shown(p.thumbnailView3).getPixel(0, 0));
        assertFalse(p.isFinishing());

        tap(root(p), "Close");
        assertTrue(p.isFinishing());
    }

    @Test
    public void fewOrNoPhotosLeaveEmptyPlacesAndControlsSafe() throws Exception {
        // No photos: the screen opens empty; nothing is scanned, shared or deleted.
        Photoshare empty = openPhotoshare();
        for (ImageView view : views(empty)) {
            assertNull(shown(view));
        }
        // Row 3 stays visible even when it has no photos.
        assertEquals(View.VISIBLE, empty.thumbnailRow3.getVisibility());
        assertTrue(Scanner.paths.isEmpty());
        tap(root(empty), "Share");
        tap(root(empty), "Delete");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(Scanner.paths.isEmpty());

        // Two photos, the newer one large: it is decoded down to no less than 200 a side.
        addPhoto(1, 400, 400);
        addPhoto(2, 800, 600);
        Photoshare p = openPhotoshare();
        Bitmap newest = shown(p.thumbnailView1);
        // The 800x600 photo is halved once to 400x300; a second halving would give 200x150, with
        // one side below 200.
        assertEquals(400, newest.getWidth());
        assertEquals(300, newest.getHeight());
        assertEquals(colour(1), shown(p.thumbnailView2).getPixel(0, 0));
        assertNull(shown(p.thumbnailView3));
        assertNull(shown(p.thumbnailView9));

        // Share before the scan has given a uri sends nothing.
        tap(root(p), "Share");
        // The scan queued on opening was never completed, so Photoshare has no uri to send.
        assertNull(shadowOf(app).getNextStartedActivity());

        // A delete scan that fails (no uri) removes nothing.
        Scanner.paths.clear();
        Scanner.listeners.clear();
        tap(root(p), "Delete");
        // A null uri is what a failed scan reports.
        Scanner.listeners.get(0).onScanCompleted(Scanner.paths.get(0), null);
        assertEquals(2, photosLeft());
    }
}
