/*
 * Forwards a click on its view to Photoshare.handleFirstClick with the Photoshare given at
 * construction; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import go.great.ilockscreen.lockscreen.Photoshare;

public class PhotoshareFirstClickListener implements View.OnClickListener {

	final private Photoshare photoshare;

	public PhotoshareFirstClickListener(Photoshare photoshare){

		this.photoshare = photoshare;
	}

	@Override
	public void onClick(View view) {

		Photoshare.handleFirstClick(photoshare);

	}

}
