package com.solradex.tuoke.ui.autodial;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;

import java.util.List;

import app.ui.autodial.listener.CompanySearchClickListener;
import app.ui.autodial.listener.MapSearchClickListener;
import app.ui.autodial.listener.MobileSearchClickListener;
import app.ui.autodial.listener.SelectSearchCloseListener;

/**
 * Chooser between the company, map and mobile-operator searches. The chosen search opens and this
 * screen closes; its results come back through the result menus (DialingActivity's receiver for
 * numbers to dial, selectListener for WeChat numbers).
 */
public class SelectSearchActivity extends AppCompatActivity {
    /** Receives the numbers picked for WeChat in a search's result menu; null when none waits. */
    public static SelectSearchState selectListener;

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_search);
        context = this;
        findViewById(R.id.tv_company_search).setOnClickListener(new CompanySearchClickListener(this));
        findViewById(R.id.tv_map_search).setOnClickListener(new MapSearchClickListener(this));
        findViewById(R.id.tv_mobile_search).setOnClickListener(new MobileSearchClickListener(this));
        findViewById(R.id.iv_close).setOnClickListener(new SelectSearchCloseListener(this));
    }

    public interface SelectSearchState {
        void onSelected(List<String> phones);
    }
}
