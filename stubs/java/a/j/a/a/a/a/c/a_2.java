/*
 * Stand-in for the obfuscated Douyin open SDK authorization request a.j.a.a.a.a.c.a_2 (the SDK is
 * not served): the scopes asked for (g) and the caller's own result entry (c); b writes them into
 * the bundle the authorization page reads.
 */
package a.j.a.a.a.a.c;

import android.os.Bundle;

public class a_2 {

    public static final String KEY_SCOPE = "_bytedance_params_scope";
    public static final String KEY_FROM_ENTRY = "_bytedance_params_from_entry";

    public String g;
    public String c;

    public void b(Bundle bundle) {
        bundle.putString(KEY_SCOPE, g);
        if (c != null) {
            bundle.putString(KEY_FROM_ENTRY, c);
        }
    }
}
