package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.GaodeTypeDO;
import com.solradex.tuoke.ui.MapTypeSelectActivity;

import java.util.List;

import app.common.base.util.ToastUtil;

/**
 * Industry types for the type picker: the loading dialog closes and the first level is listed.
 */
public class MapTypeSelectCallback implements Api.Callback<List<GaodeTypeDO>> {
    public final MapTypeSelectActivity activity;

    public MapTypeSelectCallback(MapTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int code, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(List<GaodeTypeDO> list) {
        activity.loadingDialog.dismiss();
        activity.adapterType1.setDataList(list);
    }
}
