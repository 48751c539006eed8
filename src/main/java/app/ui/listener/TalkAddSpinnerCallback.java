package app.ui.listener;

import android.widget.ArrayAdapter;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.TalkCategoryDO;
import com.solradex.tuoke.ui.TalkAddActivity;

import java.util.List;

import app.common.base.util.ToastUtil;

/**
 * Result of fetchTalkCategorys on the add screen: fills the category spinner, whose selection
 * TalkCategorySelectListener keeps in activity.selectedCategory.
 */
public class TalkAddSpinnerCallback implements Api.Callback<List<TalkCategoryDO>> {
    public final TalkAddActivity activity;

    public TalkAddSpinnerCallback(TalkAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TalkCategoryDO> list) {
        activity.loadingDialog.dismiss();
        activity.categoryAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, list);
        activity.categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.categorySpinner.setAdapter(activity.categoryAdapter);
        activity.categorySpinner.setOnItemSelectedListener(new TalkCategorySelectListener(this, list));
    }

    @Override
    public void onFial(int code, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(msg);
    }
}
