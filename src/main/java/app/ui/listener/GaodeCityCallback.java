/*
 * Receives the reply to the city data request for SelectGaodeCityActivity and dismisses its
 * loading dialog. On failure it shows the error message; on success it feeds the returned list to
 * provinceAdapter.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.SelectGaodeCityActivity;

import java.util.List;

public class GaodeCityCallback implements Api.Callback {
    public final SelectGaodeCityActivity activity;

    public GaodeCityCallback(SelectGaodeCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int code, String errMsg) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(errMsg);
    }

    @Override
    public void onSuccess(Object result) {
        List data = (List) result;
        activity.loadingDialog.dismiss();
        // If provinceAdapter has not been set, the returned data is dropped with no message.
        if (activity.provinceAdapter != null) {
            activity.provinceAdapter.setItems(data);
        }
    }
}
