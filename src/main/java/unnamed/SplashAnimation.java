/*
 * Splash stage that animates progress from the view's end value back to 0 over a third of the
 * splash duration, with a strong overshoot. Its end listener then hands over to
 * SplashDecelerateFrame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.animation.OvershootInterpolator;

import go.great.ilockscreen.lockscreen.SplashView;

public class SplashAnimation extends SplashPainter {

    public SplashAnimation(final SplashView splashView) {
        super(splashView);

        ValueAnimator animator = ValueAnimator.ofFloat(0, SplashView.getEndValue(splashView));
        animator.setDuration(SplashView.getSplashDuration(splashView) / 3);

        animator.setInterpolator(new OvershootInterpolator(6f));
        animator.addUpdateListener(new SplashAnimationUpdateListener(this, splashView));

        animator.addListener(new SplashAnimationEndListener(this, splashView));

        // Calling reverse on an animator that has not started plays it from its end value down to
        // 0.
        animator.reverse();
    }

    @Override
    public void draw(Canvas canvas) {
        SplashView.drawBackground(splashView, canvas);
        SplashView.drawContent(splashView, canvas);
    }
}
