/*
 * Three outcomes that an externally launched action reports back to the code that launched it.
 */
package unnamed;

public interface ActionCallback {

	public void onFinished();
	public void onCancelled();
	public void onFailed();
}
