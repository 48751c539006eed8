/*
 * Hosts one tool fragment under a title bar with a back button. start() puts the fragment's class
 * name and the title into the intent. onCreate reads them back, builds the fragment by name and
 * adds it to fl_container.
 */
package com.lib.accessibility.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solradex.tuoke.R;

import app.common.base.util.ToastUtil;

/**
 * Shows one tool fragment (extra "fragment": its class name) under a title bar.
 */
public class FragmentHostActivity extends AppCompatActivity {

    /**
     * The fragment is passed by class name because an intent can't carry a Fragment.
     * FragmentFactory later builds it by name, so the class needs a public no-argument
     * constructor.
     */
    public static void start(Context context, Class<? extends Fragment> fragment, String title) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra("fragment", fragment.getName());
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_fragment_host);
        // Registers this screen with ToastUtil, which the hosted fragments' checkInput uses for
        // its toasts.
        ToastUtil.setupActivity(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After a recreation the fragment manager restores the fragment already in fl_container.
        // Adding it again here would stack a second copy, so a new one is built only on the first
        // creation.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra("fragment"));
            // commitNow attaches the fragment before onCreate returns, so its views exist as soon
            // as the screen shows.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitNow();
        }
    }
}
