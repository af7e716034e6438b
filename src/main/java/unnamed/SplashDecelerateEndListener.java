/*
 * When the final expanding-hole animation ends, tells the SplashView to finish. It then calls its
 * splash callback's onEnd, if a callback is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import go.great.ilockscreen.lockscreen.SplashView;

class SplashDecelerateEndListener extends AnimatorListenerAdapter {

    final private SplashDecelerateFrame drawer;
    final private SplashView splashView;

    SplashDecelerateEndListener(SplashDecelerateFrame drawer,SplashView splashView) {
        super();

        this.drawer = drawer;
        this.splashView = splashView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // The view is read through drawer.splashView, the painter's field, not through this
        // listener's own splashView field.
        SplashView.finishAnimation(this.drawer.splashView);

        if(SplashView.getSplashCallback(this.drawer.splashView) != null){

            SplashView.getSplashCallback(this.drawer.splashView).onEnd();
        }
    }
}
