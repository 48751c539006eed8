/*
 * Stand-in for the obfuscated Douyin open SDK API object a.j.a.a.b.d.b_2 (the SDK is not served):
 * the client's key (b), the app checker (c) and the calling activity (d).
 */
package a.j.a.a.b.d;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class b_2 {

    public final a.j.a.a.a.a.a_2 b;
    public final a.j.a.a.a.b.b_2 c;
    public final WeakReference<Activity> d;

    public b_2(Activity activity, String clientKey) {
        this.b = new a.j.a.a.a.a.a_2(clientKey);
        this.c = new a.j.a.a.a.b.b_2(activity.getApplicationContext());
        this.d = new WeakReference<>(activity);
    }
}
