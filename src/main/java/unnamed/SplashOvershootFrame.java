/*
 * The first splash phase: draws the background and circles while an animation with a strong
 * overshoot moves the circle radius over a third of the splash duration.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.animation.OvershootInterpolator;

import go.great.ilockscreen.lockscreen.SplashView;

public class SplashOvershootFrame extends SplashPainter{

    public SplashOvershootFrame(SplashView splashView) {
        super(splashView);


        ValueAnimator introAnimation = ValueAnimator.ofFloat(0,SplashView.getCircleRadius(splashView));
        introAnimation.setDuration(SplashView.getSplashDuration(splashView) / 3);
        introAnimation.setInterpolator(new OvershootInterpolator(6f));
        introAnimation.addUpdateListener(new SplashOvershootUpdateListener(this, splashView));
        introAnimation.addListener(new SplashOvershootListener(this,splashView));
        // reverse plays the animation from its end value, so the radius starts at getCircleRadius
        // and finishes at 0.
        introAnimation.reverse();
    }

    @Override
    public void draw(Canvas canvas) {

        SplashView.drawBackground(this.splashView,canvas);
        SplashView.drawCircles(this.splashView,canvas);
    }
}
