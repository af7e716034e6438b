/*
 * Turns horizontal flings into page flips on the StartActivity's flipper. A leftward fling shows
 * the next child and a rightward one the previous, each with matching slide-in and slide-out
 * animations. The child index shown before the flip is stored on the activity, and flings with too
 * much vertical travel are ignored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import go.great.ilockscreen.lockscreen.StartActivity;

/**
 * Detects left and right swipes across the view.
 */
public class FlingGestureListener extends GestureDetector.SimpleOnGestureListener{
    final StartActivity activity;
    public FlingGestureListener(StartActivity activity){
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public  boolean onFling(MotionEvent event1, MotionEvent event2,
                            float velocityX, float velocityY) {

        try {

            float diffY = event1.getY() - event2.getY();
            float diffX = event1.getX() - event2.getX();

            // A fling that drifts more than 250 px vertically is not treated as a horizontal
            // swipe.
            if (Math.abs(diffY) <= 250) {
                // diffX is start x minus end x, so a positive value means the finger moved left.
                // For example, x going from 500 to 340 gives 160 > 120, and with a horizontal
                // speed over 200 the flipper moves forward.
                if (diffX > 120 && Math.abs(velocityX) > 200) {
                    // left swipe
                    activity.childBeforeNext = StartActivity.getFlipper(activity).getDisplayedChild();
                    StartActivity.getFlipper(activity).setInAnimation(StartActivity.getInFromRightAnimation(activity));
                    StartActivity.getFlipper(activity).setOutAnimation(StartActivity.getOutToLeftAnimation(activity));
                    StartActivity.getFlipper(activity).showNext();
                } else if (diffX < -120 && Math.abs(velocityX) > 200) {
                    // right swipe

                    activity.childBeforePrevious = StartActivity.getFlipper(activity).getDisplayedChild();
                    StartActivity.getFlipper(activity).setInAnimation(StartActivity.getInFromLeftAnimation(activity));
                    StartActivity.getFlipper(activity).setOutAnimation(StartActivity.getOutToRightAnimation(activity));
                    StartActivity.getFlipper(activity).showPrevious();

                }
            }
        } catch (Exception e) {
            // Any exception is logged and the gesture dropped rather than crashing the activity.
            Log.w("HorizontalSLidingGridImages", StartActivity.class.getSimpleName()
                    + ": "
                    + "onFling(): unexpected exception, gesture ignored: ", e);
        }
        // Returning false reports the fling as not consumed.
        return false;
    }
}
