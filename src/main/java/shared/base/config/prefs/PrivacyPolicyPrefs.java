package shared.base.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import shared.util.common.ContextHolder;

/**
 * The stored answer to the privacy dialog ("key_agree_privacy_policy").
 */
public class PrivacyPolicyPrefs {
    public static SharedPreferences preferences;

    /** Opens the preferences; MyApp has set ContextHolder.context before this runs. */
    public static void init() {
        preferences = ContextHolder.context.getSharedPreferences("privacy_policy", Context.MODE_PRIVATE);
    }
}
