package app.ui.listener;

import com.blulioncn.assemble.cache.serializable.SerialCacheList;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.ProvinceGaodeDO;
import com.solradex.tuoke.ui.MapSearchHomeActivity;

import java.util.List;

import app.common.base.util.ToastUtil;

/**
 * Areas for map search: the province, city and county tree is kept in the serial cache, where the
 * collect task looks up the districts of a city.
 */
public class ProvinceListCallback implements Api.Callback<List<ProvinceGaodeDO>> {
    public final MapSearchHomeActivity activity;

    public ProvinceListCallback(MapSearchHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int code, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(List<ProvinceGaodeDO> list) {
        SerialCacheList<ProvinceGaodeDO> cache = SerialCacheList.getInst(ProvinceGaodeDO.class);
        cache.clear();
        cache.addAll(list);
    }
}
