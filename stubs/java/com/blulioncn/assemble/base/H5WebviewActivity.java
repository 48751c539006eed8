/*
 * Stand-in for the maker's web page screen (com.blulioncn.assemble.base.H5WebviewActivity), which
 * no served package provides: a full-screen WebView showing the URL it was opened with, sent to the
 * server named by the "tuoke.server" setting when that is set, as the sign-in stand-in sends its
 * calls (UserApi.mapUrl); links open inside it and back goes back through its pages.
 */
package com.blulioncn.assemble.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blulioncn.user.api.UserApi;

public class H5WebviewActivity extends Activity {

    public static final String EXTRA_URL = "extra_url";

    public WebView webView;

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, H5WebviewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, String url) {
        open(context, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(UserApi.mapUrl(url));
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
