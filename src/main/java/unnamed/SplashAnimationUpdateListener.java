/*
 * Pushes each animated value into the SplashView as progress and redraws the view.
 */
package unnamed;

import android.animation.ValueAnimator;

import go.great.ilockscreen.lockscreen.SplashView;

class SplashAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SplashAnimation splashAnimation;
    final SplashView splashView;

    SplashAnimationUpdateListener(SplashAnimation splashAnimation, SplashView splashView) {
        this.splashAnimation = splashAnimation;
        this.splashView = splashView;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        SplashView.setProgress(splashAnimation.splashView, (float) animation.getAnimatedValue());
        splashAnimation.splashView.invalidate();

        if (SplashView.getSplashCallback(splashAnimation.splashView) != null) {
            // Maps this stage onto the second third of overall progress: halfway through gives 1/3
            // + 0.5/3 = 0.5, and the end gives 2/3. The callback is optional and skipped when
            // null.
            SplashView.getSplashCallback(splashAnimation.splashView).onProgress(1f / 3 + (float) animation.getCurrentPlayTime()
                    / animation.getDuration() / 3);
        }
    }
}
