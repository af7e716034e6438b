/*
 * On each frame of the closing phase, stores the animated hole radius in the SplashView, requests
 * a redraw and reports progress to the splash callback if one is set.
 */
package unnamed;

import android.animation.ValueAnimator;

import go.great.ilockscreen.lockscreen.SplashView;

class SplashDecelerateUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final private SplashDecelerateFrame drawer;
    final private SplashView splashView;

    SplashDecelerateUpdateListener(SplashDecelerateFrame drawer,SplashView splashView){

        this.drawer = drawer;
        this.splashView = splashView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        SplashView.setHoleRadius(this.drawer.splashView, (Float)animation.getAnimatedValue());
        this.drawer.splashView.invalidate();
        if(SplashView.getSplashCallback(this.drawer.splashView) != null){
            // Progress maps this phase onto the last third: at half the duration it is 2/3 + 0.5/3
            // ≈ 0.8333, and it reaches 1 at the end.
            SplashView.getSplashCallback(this.drawer.splashView).onProgress(0.66666669f + (float) animation.getCurrentPlayTime() / (float) animation.getDuration() / 3f);
        }
    }
}
