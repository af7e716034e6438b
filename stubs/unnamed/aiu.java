package unnamed;

/**
 * Stand-in for the ad request that AdRequestBuilder builds (ad services are not rebuilt); it is
 * an AdRequest, so build() serves callers of either type.
 */
public class aiu extends AdRequest {
}
