/*
 * On success it stores the city list on the activity, caches it with the current time under
 * "zhaopin_city_list", closes the loading dialog and fills the adapter. On failure it closes the
 * dialog and shows the error.
 */
package app.ui.listener;

import app.base.common.data.cache.disk.store.ObjectCache;
import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.ZhaopinCityCacheDO;
import com.solradex.tuoke.ui.ZhaopinCityActivity;

import java.util.List;

public class ZhaopinCityCallback implements Api.Callback {
    public final ZhaopinCityActivity activity;
    public ZhaopinCityCallback(ZhaopinCityActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(Object data) {
        // The data must be a List. Storing it first lets the cache and the adapter both use the
        // same list.
        activity.cities = (List)data;
        // The current time in milliseconds is saved with the list in the cache entry.
        ObjectCache.Holder.INSTANCE.put("zhaopin_city_list", new ZhaopinCityCacheDO(activity.cities, System.currentTimeMillis()));
        activity.loadingDialog.dismiss();
        activity.adapter.setDataList(activity.cities);
    }

    @Override
    public void onFial(int errorCode, String errorMessage) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(errorMessage);
    }
}
