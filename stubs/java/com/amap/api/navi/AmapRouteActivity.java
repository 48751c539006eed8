/*
 * Stand-in for AMap's route page (com.amap.api.navi.AmapRouteActivity); the AMap navigation SDK is
 * not served and no map can be drawn here. The page lists the route: mode, start (the user's own
 * position when none is given), stops and destination with their coordinates.
 */
package com.amap.api.navi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.Poi;

public class AmapRouteActivity extends Activity {

    public static final String EXTRA_PARAMS = "amap_navi_params";

    static INaviInfoCallback callback;

    public AmapNaviParams params;
    public TextView modeText;
    public TextView startText;
    public TextView endText;
    private INaviInfoCallback pageCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageCallback = callback;
        callback = null;
        params = (AmapNaviParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        modeText = line(root, "路线规划（" + (params.naviType == null ? AmapNaviType.DRIVER.label : params.naviType.label) + "）");
        modeText.setTextSize(20);
        startText = line(root, "起点：" + (params.start == null ? "我的位置" : describe(params.start)));
        if (params.ways != null) {
            for (Poi way : params.ways) {
                line(root, "途经：" + describe(way));
            }
        }
        endText = line(root, "终点：" + describe(params.end));
        setContentView(root);
    }

    private TextView line(LinearLayout root, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.BLACK);
        root.addView(view);
        return view;
    }

    private static String describe(Poi poi) {
        if (poi == null) {
            return "";
        }
        return poi.name + (poi.coordinate == null ? "" : "（" + poi.coordinate.latitude + ", " + poi.coordinate.longitude + "）");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pageCallback != null && isFinishing()) {
            pageCallback.onExitPage(params.pageType == null ? 0 : params.pageType.ordinal());
        }
    }
}
