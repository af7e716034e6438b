/*
 * Calls the splash callback's onStart when the circle animation begins. When the animation ends,
 * it switches the SplashView to a new SplashAnimation state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import go.great.ilockscreen.lockscreen.SplashView;

class SplashOvershootListener extends AnimatorListenerAdapter {

    final private SplashOvershootFrame drawer;
    final private SplashView splashView;

    SplashOvershootListener(SplashOvershootFrame drawer,SplashView splashView) {
        super();

        this.drawer = drawer;
        this.splashView = splashView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

        if (SplashView.getSplashCallback(this.drawer.splashView) != null){

            SplashView.getSplashCallback(this.drawer.splashView).onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // Replacing the state here is what moves the splash from this phase to the next.
        SplashView.setState(this.drawer.splashView,new SplashAnimation(this.drawer.splashView));
    }
}
