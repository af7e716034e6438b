package unnamed;

/**
 * Stand-in for the Play services GoogleApiClient used for app indexing (not rebuilt): connects
 * to nothing.
 */
public class GoogleApiClient {
    public void connect() {
    }

    public void disconnect() {
    }
}
