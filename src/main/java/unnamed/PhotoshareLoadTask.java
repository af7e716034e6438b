/*
 * An async task whose main-thread step copies nine bitmaps from thumbnailList into thumbnailView1
 * through thumbnailView9, then shows the three thumbnail rows. doInBackground only returns
 * loadThumbnails' null result, so the bitmaps must already be in thumbnailList when the task
 * finishes.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import go.great.ilockscreen.lockscreen.Photoshare;

public class PhotoshareLoadTask extends AsyncTask<Void,Integer,Void>{
	
	final private Photoshare photoshare;
	
	/**
	 * Private, so callers go through the two-argument constructor.
	 */
	private PhotoshareLoadTask(Photoshare photoshare){
		
		super();
		
		this.photoshare = photoshare;
	}

	// The listener argument is not used
	public PhotoshareLoadTask(Photoshare photoshare, PhotoshareFirstClickListener listener){

		this(photoshare);
	}
	
    @Override 
    protected void onPreExecute() { 
        super.onPreExecute();
    }
    
	@Override
	protected Void doInBackground(Void... params) {
		
		return loadThumbnails(params);
		
	}
	
	@Override
	protected void onPostExecute(Void result) {

		// onPostExecute runs on the main thread, which is where the view updates in
		// applyThumbnails are allowed.
		applyThumbnails(result);
	}
	
	protected Void loadThumbnails(Void... params){
		
        return null;
		
	}
	
	/**
	 * thumbnailList must hold at least nine entries, indexes 0 to 8. With fewer, get throws
	 * IndexOutOfBoundsException on the main thread.
	 */
	protected void applyThumbnails(Void result) {
        super.onPostExecute(result);

        photoshare.thumbnailView1.setImageBitmap(photoshare.thumbnailList.get(0).getBitmap());
        photoshare.thumbnailView2.setImageBitmap(photoshare.thumbnailList.get(1).getBitmap());
        photoshare.thumbnailView3.setImageBitmap(photoshare.thumbnailList.get(2).getBitmap());
        photoshare.thumbnailView4.setImageBitmap(photoshare.thumbnailList.get(3).getBitmap());
        photoshare.thumbnailView5.setImageBitmap(photoshare.thumbnailList.get(4).getBitmap());
        photoshare.thumbnailView6.setImageBitmap(photoshare.thumbnailList.get(5).getBitmap());
        photoshare.thumbnailView7.setImageBitmap(photoshare.thumbnailList.get(6).getBitmap());
        photoshare.thumbnailView8.setImageBitmap(photoshare.thumbnailList.get(7).getBitmap());
        photoshare.thumbnailView9.setImageBitmap(photoshare.thumbnailList.get(8).getBitmap());

        // If any get above throws, these rows keep their previous visibility.
        photoshare.thumbnailRow1.setVisibility(View.VISIBLE);
        photoshare.thumbnailRow2.setVisibility(View.VISIBLE);
        photoshare.thumbnailRow3.setVisibility(View.VISIBLE);
	}

}
