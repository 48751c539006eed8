/*
 * Shows one button that starts Douyin account authorization when tapped. Each click builds a
 * request and picks between the Douyin app's own authorization activity and the SDK's in-app web
 * page, DouYinWebAuthorizeActivity. The native page is chosen only when three checks pass in
 * order: the component resolves and is exported, its BD_PLATFORM_SDK_VERSION metadata is at least
 * 1, and one of the package's signatures equals the fixed string. Either path launches with a
 * bundle carrying the client key and this app's package name. authImpl is created in onCreate and
 * read by the click listener, so clicks depend on onCreate having run.
 */
package com.solradex.tuoke.douyinapi;

import a.h.a.n.g_2;
import a.h.g.a_2;
import a.j.a.a.b.d.b_2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.open.douyin.ui.DouYinWebAuthorizeActivity;
import com.solradex.tuoke.R;

import java.util.Iterator;
import java.util.List;

/**
 * Activity (Use for dy authorization)
 */
public class DouyinAuthActivity extends AppCompatActivity {
    public static final int NONE = 0;
    public Button authButton;
    /**
     * Created once in onCreate and read on every click, so the checks and the launch all go
     * through the same object.
     */
    public b_2 authImpl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_douyin_auth);
        g_2.t(this);

        //Combining activity and authorization classes
        authImpl = a_2.c(this);

        // Must follow setContentView, because before it findViewById returns null and
        // setOnClickListener would throw.
        authButton = findViewById(R.id.btn_auth);
        authButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh request is built on each click, so nothing set here carries over between
                // taps.
                a.j.a.a.a.a.c.a_2 request = new a.j.a.a.a.a.c.a_2();
                // Set before the branch, so both launch paths send the same string when they pass
                // this request to request.b with their bundle.
                request.g = "user_info,data.external.user";
                b_2 api = authImpl;
                // checker.a is the Context used for every package lookup below, and the inner
                // checks treat a null Context as unsupported.
                a.j.a.a.a.b.b_2 checker = api.c;

                // Use the Douyin app's own authorization page only if it is installed,
                // exports a supported version of it and carries the expected signature
                boolean useNative = false;
                if (a_2.i(checker.a, "com.ss.android.ugc.aweme")) {
                    boolean supported = false;
                    if (checker.a != null && !TextUtils.isEmpty("com.ss.android.ugc.aweme")
                            && a_2.i(checker.a, "com.ss.android.ugc.aweme")) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.ss.android.ugc.aweme",
                                a_2.a("com.ss.android.ugc.aweme", "openauthorize.AwemeAuthorizedActivity")));
                        // Resolved with MATCH_DEFAULT_ONLY, so info is null when nothing matches
                        // the component, and that forces the web path.
                        ActivityInfo info = intent.resolveActivityInfo(checker.a.getPackageManager(),
                                PackageManager.MATCH_DEFAULT_ONLY);
                        Context context = checker.a;
                        // Stays -1 when the metadata bundle is missing, when the key is absent, or
                        // when the lookup throws NameNotFoundException.
                        int sdkVersion = -1;
                        if (context != null && !TextUtils.isEmpty("com.ss.android.ugc.aweme")
                                && a_2.i(checker.a, "com.ss.android.ugc.aweme")) {
                            try {
                                ComponentName name = new ComponentName("com.ss.android.ugc.aweme",
                                        a_2.a("com.ss.android.ugc.aweme", "openauthorize.AwemeAuthorizedActivity"));
                                ActivityInfo activityInfo = checker.a.getPackageManager()
                                        .getActivityInfo(name, PackageManager.GET_META_DATA);
                                if (activityInfo != null) {
                                    Bundle metaData = activityInfo.metaData;
                                    if (metaData != null) {
                                        sdkVersion = metaData.getInt("BD_PLATFORM_SDK_VERSION", -1);
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        // All three must hold. For example, an exported activity whose metadata
                        // has BD_PLATFORM_SDK_VERSION 0 gives 0, and one with no key gives -1, so
                        // both make supported false.
                        supported = info != null && info.exported && sdkVersion >= 1;
                    }
                    if (supported) {
                        Context context = checker.a;
                        // The signature lookup runs only after the component check passed, so a
                        // failed check skips it entirely.
                        boolean signatureMatches = false;
                        if (!TextUtils.isEmpty("com.ss.android.ugc.aweme")
                                && !TextUtils.isEmpty("aea615ab910015038f73c47e45d21466") && context != null) {
                            List<String> signatures = a_2.f(context, "com.ss.android.ugc.aweme");
                            if (signatures != null && signatures.size() > 0) {
                                Iterator<String> iterator = signatures.iterator();
                                while (iterator.hasNext()) {
                                    // Compared ignoring case, so the same string in upper case
                                    // also matches, and the loop stops at the first hit.
                                    if ("aea615ab910015038f73c47e45d21466".equalsIgnoreCase(iterator.next())) {
                                        signatureMatches = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // A null or empty signature list leaves this false, which sends the click
                        // to the web page.
                        useNative = signatureMatches;
                    }
                }

                if (useNative) {
                    a.j.a.a.a.a.a_2 auth = api.b;
                    // Read at click time. A null here launches nothing and only passes the message
                    // under the AuthImpl tag.
                    Activity target = api.d.get();
                    String message;
                    if (target == null) {
                        message = "authorizeNative: activity is null";
                    } else {
                        if (!TextUtils.isEmpty("com.ss.android.ugc.aweme")) {
                            Bundle bundle = new Bundle();
                            request.b(bundle);
                            bundle.putString("_bytedance_params_client_key", auth.a);
                            bundle.putString("_bytedance_params_type_caller_package", target.getPackageName());
                            // The from-entry key is added only when request.c is empty; otherwise
                            // this code adds no such key.
                            if (TextUtils.isEmpty(request.c)) {
                                bundle.putString("_bytedance_params_from_entry",
                                        a_2.a(target.getPackageName(), "douyinapi.DouYinEntryActivity"));
                            }
                            // These two keys exist only on the native path. The web bundle carries
                            // just the request fields, the client key and the caller package.
                            bundle.putString("_aweme_params_caller_open_sdk_name", "opensdk-china-external");
                            bundle.putString("_aweme_params_caller_open_sdk_version", "0.1.6.2");
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName("com.ss.android.ugc.aweme",
                                    a_2.a("com.ss.android.ugc.aweme", "openauthorize.AwemeAuthorizedActivity")));
                            intent.putExtras(bundle);
                            try {
                                // The reply arrives in target's onActivityResult with request code
                                // 100. A launch exception is caught and passed on under the
                                // AuthImpl tag, so the click does not crash.
                                target.startActivityForResult(intent, 100);
                            } catch (Exception e) {
                                b.a.a.a.a.b.a_2.b("AuthImpl", "authorizeNative: fail to startActivityForResult", e);
                            }
                            // Returning here skips the message below, which is only reached when
                            // nothing was launched.
                            return;
                        }
                        message = "authorizeNative: packageName is " + "com.ss.android.ugc.aweme";
                    }
                    b.a.a.a.a.b.a_2.a("AuthImpl", message);
                } else {
                    a.j.a.a.a.a.a_2 auth = api.b;
                    Activity target = api.d.get();
                    if (target == null) {
                        b.a.a.a.a.b.a_2.a("AuthImpl", "authorizeWeb: activity is null");
                    } else {
                        Bundle bundle = new Bundle();
                        request.b(bundle);
                        bundle.putString("_bytedance_params_client_key", auth.a);
                        bundle.putString("_bytedance_params_type_caller_package", target.getPackageName());
                        // An explicit intent to the SDK's web authorization activity inside this
                        // app, used whenever any native check above failed.
                        Intent intent = new Intent(target, DouYinWebAuthorizeActivity.class);
                        intent.putExtras(bundle);
                        // If a DouYinWebAuthorizeActivity is already in the task, the activities
                        // above it are cleared rather than a second copy being stacked on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            target.startActivity(intent);
                        } catch (Exception e) {
                            b.a.a.a.a.b.a_2.b("AuthImpl", "authorizeWeb: fail to startActivity", e);
                        }
                    }
                }
            }
        });
    }
}
