/*
 * Copies each animated angle, in radians between 0 and 2π, into the SplashView as its rotation
 * angle, then invalidates the view so the next draw uses it.
 */
package unnamed;

import android.animation.ValueAnimator;

import go.great.ilockscreen.lockscreen.SplashView;

class SplashSpinnerUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final private SplashSpinnerFrame drawer;
    final private SplashView splashView;

    SplashSpinnerUpdateListener(SplashSpinnerFrame drawer,SplashView view) {

        this.drawer = drawer;
        this.splashView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        SplashView.setRotationAngle(this.drawer.splashView, (Float) animation.getAnimatedValue());
        this.drawer.splashView.invalidate();
    }
}
