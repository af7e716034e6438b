/*
 * When the splash animation stops, this replaces the view's state with a new
 * SplashDecelerateFrame. Animator also calls onAnimationEnd after a cancel, so a cancelled run
 * moves on as well.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import go.great.ilockscreen.lockscreen.SplashView;

class SplashAnimationEndListener extends AnimatorListenerAdapter {

    final SplashAnimation splashAnimation;
    final SplashView splashView;

    SplashAnimationEndListener(SplashAnimation splashAnimation, SplashView splashView) {
        this.splashAnimation = splashAnimation;
        this.splashView = splashView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SplashView.setState(splashAnimation.splashView, new SplashDecelerateFrame(splashAnimation.splashView));
    }
}
