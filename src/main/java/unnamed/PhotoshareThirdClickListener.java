/*
 * Forwards a click on its view to Photoshare.handleThirdClick with the Photoshare given at
 * construction; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import go.great.ilockscreen.lockscreen.Photoshare;

public class PhotoshareThirdClickListener implements View.OnClickListener {

	final private Photoshare photoshare;
	
	public PhotoshareThirdClickListener(Photoshare photoshare){
		
		this.photoshare = photoshare;
	}
	
	@Override
	public void onClick(View view) {

		Photoshare.handleThirdClick(photoshare);
		
	}
}
