/*
 * On each frame of the circle phase, stores the animated circle radius in the SplashView, requests
 * a redraw and reports progress if a callback is set.
 */
package unnamed;

import android.animation.ValueAnimator;

import go.great.ilockscreen.lockscreen.SplashView;

class SplashOvershootUpdateListener implements ValueAnimator.AnimatorUpdateListener{

    final private SplashOvershootFrame drawer;
    final private SplashView splashView;

    SplashOvershootUpdateListener(SplashOvershootFrame drawer,SplashView splashView){

        this.drawer = drawer;
        this.splashView = splashView;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        SplashView.setCircleRadius(this.drawer.splashView, (Float) animation.getAnimatedValue());
        this.drawer.splashView.invalidate();

        if (SplashView.getSplashCallback(this.drawer.splashView) != null){
            // Progress is play time over duration, divided by 3. At half the duration it is 0.5 /
            // 3 ≈ 0.1667, and it never exceeds the first third.
            SplashView.getSplashCallback(this.drawer.splashView).onProgress((float) animation.getCurrentPlayTime() / (float) animation.getDuration() / 3f);
        }
    }
}
