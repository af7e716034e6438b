package unnamed;

/**
 * Stand-in for the Mobile Ads AdRequest.Builder (ad services are not rebuilt).
 */
public class AdRequestBuilder {
    public aiu build() {
        return new aiu();
    }
}
