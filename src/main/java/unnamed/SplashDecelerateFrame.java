/*
 * The final splash phase. On construction it starts a decelerating animation that grows the hole
 * radius from 0 to the view's maximum over a third of the splash duration. Each frame draws only
 * the background.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.view.animation.DecelerateInterpolator;

import go.great.ilockscreen.lockscreen.SplashView;

public class SplashDecelerateFrame extends SplashPainter{

    public SplashDecelerateFrame(SplashView splashView) {
        super(splashView);


        ValueAnimator freeOutAnimation = ValueAnimator.ofFloat(0,SplashView.getMaxHoleRadius(splashView));
        // For example, a 900 ms splash duration gives a 300 ms phase.
        freeOutAnimation.setDuration(SplashView.getSplashDuration(splashView)/3);
        freeOutAnimation.setInterpolator(new DecelerateInterpolator());
        freeOutAnimation.addUpdateListener(new SplashDecelerateUpdateListener(this,splashView));
        freeOutAnimation.addListener(new SplashDecelerateEndListener(this,splashView));
        freeOutAnimation.start();

    }

    @Override
    public void draw(Canvas canvas) {

        SplashView.drawBackground(this.splashView,canvas);
    }
}
