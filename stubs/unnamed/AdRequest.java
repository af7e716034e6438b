package unnamed;

/**
 * Stand-in for the Mobile Ads AdRequest (ad services are not rebuilt): carries nothing.
 */
public class AdRequest {
}
