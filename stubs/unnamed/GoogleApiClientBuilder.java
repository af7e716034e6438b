package unnamed;

import android.content.Context;

/**
 * Stand-in for the Play services GoogleApiClient.Builder (not rebuilt).
 */
public class GoogleApiClientBuilder {
    public GoogleApiClientBuilder(Context context) {
    }

    public GoogleApiClientBuilder addApi(Object api) {
        return this;
    }

    public GoogleApiClient build() {
        return new GoogleApiClient();
    }
}
