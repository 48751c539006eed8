/*
 * Handles the response that lists mobile number starting segments. Both outcomes dismiss the
 * loading dialog; a failure toasts the message, and a success opens a single-column picker over
 * the segments, with a MobileBeginPickListener that writes the choice back to the activity.
 */
package app.ui.listener;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.MobileBeginDO;
import com.solradex.tuoke.ui.MobileSearchActivity;

import java.util.List;

public class MobileBeginNumberCallback implements Api.Callback {
    public final MobileSearchActivity activity;

    public MobileBeginNumberCallback(MobileSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int code, String msg) {
        ToastUtil.showFailToast(msg);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        MobileBeginDO data = (MobileBeginDO) result;
        //起始号段
        List<String> beginList = data.mobileBegins;
        activity.loadingDialog.dismiss();

        MobileBeginPickListener start = new MobileBeginPickListener(this, beginList);

        //打开pickview
        PickerOptions options = new PickerOptions(1);
        options.context = activity;
        options.optionsSelectListener = start;
        options.option1 = 0;
        options.cyclic1 = true;

        OptionsPickerView pickerView = new OptionsPickerView(options);
        pickerView.setPicker(beginList,
                null,
                null);
        pickerView.show();
    }
}
