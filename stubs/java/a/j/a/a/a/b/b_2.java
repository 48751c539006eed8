/*
 * Stand-in for the obfuscated Douyin open SDK app checker a.j.a.a.a.b.b_2 (the SDK is not served):
 * it holds the context (a) the installed-app checks run against.
 */
package a.j.a.a.a.b;

import android.content.Context;

public class b_2 {

    public final Context a;

    public b_2(Context context) {
        this.a = context;
    }
}
