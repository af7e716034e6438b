package go.great.ilockscreen.lockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import unnamed.SplashCallback;
import unnamed.SplashPainter;
import unnamed.SplashSpinnerFrame;

/**
 * The splash screen's view. It draws the current SplashPainter: a ring of white circles spinning
 * on a coloured background, which closes into one dot that swells and vanishes, and then a hole
 * that grows until the background is gone. The Splash* painters and listeners reach its values
 * through the static accessors.
 */
public class SplashView extends View {

    private static final int CIRCLE_COUNT = 6;

    private long rotationDuration = 1200;
    private long splashDuration = 1500;

    private float rotationAngle;
    private float circleRadius;
    private float dotRadius;
    private float progress;
    private float holeRadius;
    private float maxHoleRadius;
    private float centerX;
    private float centerY;

    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private SplashCallback splashCallback;
    private SplashPainter state;

    public SplashView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        circleRadius = 40 * density;
        dotRadius = 8 * density;
        backgroundPaint.setColor(Color.parseColor("#29a5c9"));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        state = new SplashSpinnerFrame(this);
    }

    public void setSplashCallback(SplashCallback splashCallback) {
        this.splashCallback = splashCallback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
        // Half the diagonal: a hole this wide uncovers the corners too.
        maxHoleRadius = (float) Math.hypot(w, h) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        state.draw(canvas);
    }

    public static long getRotationDuration(SplashView view) {
        return view.rotationDuration;
    }

    public static long getSplashDuration(SplashView view) {
        return view.splashDuration;
    }

    public static SplashCallback getSplashCallback(SplashView view) {
        return view.splashCallback;
    }

    public static void setState(SplashView view, SplashPainter state) {
        view.state = state;
        view.invalidate();
    }

    public static void setRotationAngle(SplashView view, float rotationAngle) {
        view.rotationAngle = rotationAngle;
    }

    public static float getCircleRadius(SplashView view) {
        return view.circleRadius;
    }

    public static void setCircleRadius(SplashView view, float circleRadius) {
        view.circleRadius = circleRadius;
    }

    /**
     * The size the merged dot starts from: the ring's circles closed into one.
     */
    public static float getEndValue(SplashView view) {
        return view.dotRadius * 2;
    }

    public static void setProgress(SplashView view, float progress) {
        view.progress = progress;
    }

    public static float getMaxHoleRadius(SplashView view) {
        return view.maxHoleRadius;
    }

    public static void setHoleRadius(SplashView view, float holeRadius) {
        view.holeRadius = holeRadius;
    }

    /**
     * The background is one thick ring around the hole, reaching out to maxHoleRadius; with no
     * hole it covers the whole view.
     */
    public static void drawBackground(SplashView view, Canvas canvas) {
        float strokeWidth = view.maxHoleRadius - view.holeRadius;
        view.backgroundPaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(view.centerX, view.centerY, view.holeRadius + strokeWidth / 2, view.backgroundPaint);
    }

    public static void drawCircles(SplashView view, Canvas canvas) {
        for (int i = 0; i < CIRCLE_COUNT; i++) {
            double angle = view.rotationAngle + i * 2 * Math.PI / CIRCLE_COUNT;
            canvas.drawCircle(view.centerX + view.circleRadius * (float) Math.cos(angle),
                    view.centerY + view.circleRadius * (float) Math.sin(angle), view.dotRadius, view.circlePaint);
        }
    }

    public static void drawContent(SplashView view, Canvas canvas) {
        canvas.drawCircle(view.centerX, view.centerY, view.progress, view.circlePaint);
    }

    /**
     * The hole has uncovered everything, so the view hides.
     */
    public static void finishAnimation(SplashView view) {
        view.setVisibility(View.GONE);
    }
}
