package shared.crypto.cipher.key.model;

/**
 * The SDK key that MyApp publishes through ThirdPartyConfig.
 */
public class SdkKey {
    public final String key;

    public SdkKey(String key) {
        this.key = key;
    }
}
