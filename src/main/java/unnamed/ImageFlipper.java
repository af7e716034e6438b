/*
 * Runnable that advances the StartActivity's flipper by one child with the right-to-left slide,
 * then reposts itself on the activity's handler. Once posted, it flips every 5000 ms until it is
 * removed from that handler.
 */
package unnamed;

import go.great.ilockscreen.lockscreen.StartActivity;

public class ImageFlipper implements Runnable{
    final StartActivity activity;
    public ImageFlipper(StartActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.childBeforeNext = StartActivity.getFlipper(activity).getDisplayedChild();
        StartActivity.getFlipper(activity).setInAnimation(StartActivity.getInFromRightAnimation(activity));
        StartActivity.getFlipper(activity).setOutAnimation(StartActivity.getOutToLeftAnimation(activity));
        StartActivity.getFlipper(activity).showNext();
        activity.handler.postDelayed(this, 5000);
    }
}
