package shared.base.config;

import shared.crypto.cipher.key.model.SdkKey;

/**
 * Keys of the outside services (WeChat, the maker's SDK), filled by MyApp at start.
 */
public class ThirdPartyConfig {
    public static String wechatAppId;
    public static String wechatAppSecret;
    public static SdkKey sdkKey;
}
