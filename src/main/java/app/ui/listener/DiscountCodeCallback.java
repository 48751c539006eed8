/*
 * Handles the server's answer to a discount code. On failure, the message is toasted. On success,
 * the code and its coupon amount are stored through ToastUtil.saveSp under "discode" and
 * "discode_price", the amount is shown on the activity, and an EventTypeBean(1) is posted on the
 * default EventBus.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.EventTypeBean;
import com.solradex.tuoke.api.InputCodeResultDO;
import com.solradex.tuoke.ui.InputDiscountActivity;
import org.greenrobot.eventbus.EventBus;
import app.common.base.util.ToastUtil;

public class DiscountCodeCallback implements Api.Callback {
    public final InputDiscountActivity activity;
    public final String discountCode;
    public DiscountCodeCallback(InputDiscountActivity activity,String discountCode){
        this.activity = activity;
        this.discountCode = discountCode;
    }

    @Override
    public void onFial(int code, String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onSuccess(Object data) {
        // The raw Callback delivers an Object, so data is cast to InputCodeResultDO; the coupon
        // amount is stored as a string but formatted as a Double for display.
        InputCodeResultDO result = (InputCodeResultDO)data;
        ToastUtil.saveSp("sp_default","discode",discountCode);
        ToastUtil.saveSp("sp_default","discode_price",String.valueOf(result.getCoupon_money()));
        activity.priceText.setText(String.format("优惠：%s元",Double.valueOf(result.getCoupon_money())));
        activity.priceText.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new EventTypeBean(1));
    }
}
