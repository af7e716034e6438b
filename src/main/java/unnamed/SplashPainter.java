/*
 * Base for splash stages: it holds the SplashView being drawn and leaves drawing each frame to
 * subclasses.
 */
package unnamed;

import android.graphics.Canvas;

import go.great.ilockscreen.lockscreen.SplashView;

public abstract class SplashPainter {

    final SplashView splashView;

    SplashPainter(SplashView splashView) {
        this.splashView = splashView;
    }

    public abstract void draw(Canvas canvas);
}
