package unnamed;

import go.great.ilockscreen.lockscreen.SplashView;

public class SplashStartRunnable implements Runnable {
	
	SplashView splashView;

	public SplashStartRunnable(SplashView splashView) {
		this.splashView = splashView;
	}

	@Override
	public void run() {
			
		// The constructor assigns splashView, the view whose closing phases this starts.
		SplashView.setState(splashView,new SplashOvershootFrame(splashView));
	}

}
