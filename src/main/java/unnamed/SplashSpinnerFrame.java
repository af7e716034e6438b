/*
 * The spinning splash phase. On construction it starts an endlessly repeating linear animation of
 * the rotation angle from 0 to 2π radians, one turn per rotation duration. Each frame draws the
 * background and circles.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.animation.LinearInterpolator;

import go.great.ilockscreen.lockscreen.SplashView;

public class SplashSpinnerFrame extends SplashPainter {

    private ValueAnimator spinAnimator;
    public SplashSpinnerFrame(SplashView view) {
        super(view);
        this.spinAnimator = ValueAnimator.ofFloat(0f,(float)Math.PI*2);

        this.spinAnimator.setDuration(SplashView.getRotationDuration(view));
        this.spinAnimator.setInterpolator(new LinearInterpolator());
        this.spinAnimator.addUpdateListener(new SplashSpinnerUpdateListener(this, view));
        // INFINITE with RESTART jumps back to 0 after each full turn, which looks continuous
        // because 0 and 2π are the same angle.
        this.spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.spinAnimator.setRepeatMode(ValueAnimator.RESTART);
        this.spinAnimator.start();
    }

    @Override
    public void draw(Canvas canvas) {

        SplashView.drawBackground(this.splashView,canvas);
        SplashView.drawCircles(this.splashView,canvas);
    }
}
