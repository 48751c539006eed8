/*
 * Stand-in for AMap's navigation component entry (com.amap.api.navi.AmapNaviPage); the AMap
 * navigation SDK is not served. showRouteActivity opens AmapRouteActivity, a plain page showing
 * the route's end points.
 */
package com.amap.api.navi;

import android.content.Context;
import android.content.Intent;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        AmapRouteActivity.callback = callback;
        Intent intent = new Intent(context, AmapRouteActivity.class);
        intent.putExtra(AmapRouteActivity.EXTRA_PARAMS, params);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
