// Stand-in for the Facebook SDK's app-settings fetcher (shipped build's renamed package). The SDK is
// not initialized in this build, so there are no app settings to fetch and fetch does nothing.
package fetch;

public final class SettingsFetcher {
    public static final SettingsFetcher INSTANCE = new SettingsFetcher();

    private SettingsFetcher() {
    }

    /** Fetches the SDK's app settings: none are served here. */
    public void fetch() {
    }
}
