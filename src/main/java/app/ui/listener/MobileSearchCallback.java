/*
 * Handles the response to the mobile middle-digits lookup. Failure shows the error and dismisses
 * the dialog, leaving the activity open. Success opens a one-column, cyclic options picker of the
 * returned middle numbers, and the pick is handled by OptionSelectListener.
 */
package app.ui.listener;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.MobileMidDO;
import com.solradex.tuoke.ui.MobileSearchActivity;
import app.common.base.util.ToastUtil;

import java.util.List;

public class MobileSearchCallback extends SearchResultHolder implements Api.Callback {

    public final MobileSearchActivity activity;

    public MobileSearchCallback(MobileSearchActivity activity) {
        this.activity = activity;
        // target is inherited from SearchResultHolder and is set to the same activity.
        this.target = activity;
    }

    @Override
    public void onFial(int code, String msg) {
        ToastUtil.showError(msg);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
        MobileMidDO result = (MobileMidDO) data;
        activity.loadingDialog.dismiss();

        final List<String> mobileMiddles = result.mobileMiddles;
        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.context = activity;
        // The listener is given this callback and the same list, so it can map the chosen index
        // back to a middle-digit string.
        pickerOptions.optionsSelectListener = new OptionSelectListener(this, mobileMiddles);
        // The picker starts on the first entry, and cyclic1 makes the single column wrap around.
        pickerOptions.option1 = 0;
        pickerOptions.cyclic1 = true;
        OptionsPickerView optionsPickerView = new OptionsPickerView<>(pickerOptions);
        optionsPickerView.setPicker(mobileMiddles, null, null);
        optionsPickerView.show();
    }
}
