package unnamed;

import go.great.ilockscreen.lockscreen.SplashView;

public class SplashStartRunnable implements Runnable {
	
	SplashView splashView;

	@Override
	public void run() {
			
		// The splashView field must be assigned before this runs.
		SplashView.setState(splashView,new SplashOvershootFrame(splashView));
	}

}
