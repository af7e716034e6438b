/*
 * Forwards a click on its view to Photoshare.handleSecondClick with the Photoshare given at
 * construction; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import go.great.ilockscreen.lockscreen.Photoshare;

public class PhotoshareSecondClickListener implements View.OnClickListener {

	final private Photoshare photoshare;
	
	public PhotoshareSecondClickListener(Photoshare photoshare){
		
		this.photoshare = photoshare;
	}
	
	@Override
	public void onClick(View view) {

		Photoshare.handleSecondClick(photoshare);
		
	}
}
