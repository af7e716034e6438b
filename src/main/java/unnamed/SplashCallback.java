/*
 * Listener for splash animation start, fractional progress and end.
 */
package unnamed;

public interface SplashCallback {

    void onStart();
    void onProgress(float amount);
    void onEnd();
}
