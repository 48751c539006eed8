/*
 * Lets the user buy a personal membership or, for a current member, shows its status.
 * onViewCreated registers on the default EventBus, fills the header from UserInfoManager, and
 * switches between the member view and the purchase view. It then asks the Api for prices of type
 * "1" through PersonalVipPriceCallback. A tap on a 1, 2 or 3 year plan sets selectedPrice and
 * selectedYears, then refreshPrice works out payAmount after any stored coupon; an EventTypeBean
 * of type 1 reruns that calculation. The pay button packs the user ids, plan and years into JSON
 * and starts PayActivity. onDestroyView unregisters from the bus to match the registration.
 */
package com.solradex.tuoke.ui.fragment;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.common.account.stats.event.EventTracker;
import app.base.helper.util.AccountUtils;
import app.listeners.PersonalPayCallback;
import app.listeners.PersonalVipPriceCallback;
import app.phone.UserInfoManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.blulioncn.assemble.image.ImageUtil;
import com.blulioncn.user.payment.ui.PayActivity;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.EventTypeBean;
import com.solradex.tuoke.api.PayExtraDO;
import com.solradex.tuoke.api.VipPriceDO;
import com.solradex.tuoke.ui.InputDiscountActivity;
import com.solradex.tuoke.ui.VipCenterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;

public class PersonalVipCenterFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public LinearLayout personVipLayout;
    public View buyVipLayout;

    public View oneYearLayout;
    public View twoYearLayout;
    public View threeYearLayout;
    public TextView oneYearPriceText;
    public TextView oneYearOriginalPriceText;
    public TextView twoYearPriceText;
    public TextView twoYearOriginalPriceText;
    public TextView threeYearPriceText;
    public TextView threeYearOriginalPriceText;
    public TextView finalPriceText;
    public TextView vipDateText;

    public TextView couponCodeText;
    public TextView couponMoneyText;
    public View couponTextLayout;
    public View couponButton;
    public View payButton;

    /**
     * Stays null until it is set from outside this file. Until then, plan taps change the
     * highlight and selectedYears but leave selectedPrice as it was.
     */
    public VipPriceDO vipPrices;
    public VipPriceDO.VipPrice selectedPrice;
    /**
     * Stays 0 until refreshPrice runs with a selected plan, and the pay button rejects any amount
     * that is zero or less.
     */
    public double payAmount;

    /**
     * Cast from the host activity in onViewCreated, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    public VipCenterActivity vipActivity;
    public ImageView headImage, vipHeadImage;
    public TextView vipNameView, nameView;;
    public View personLayout;
    public LoadingDialog vipHelper;

    /**
     * 0 until a plan is tapped. Sent as vip_year in the payment extra.
     */
    public int selectedYears;

    /**
     * Sets payAmount from the selected plan, minus a stored coupon. Nothing beyond the logging
     * happens while selectedPrice is null. The event is logged on every call, including calls
     * from onEvent.
     */
    public final void refreshPrice() {
        EventTracker.logEvent("个人会员开通界面 点击了价格");
        if (selectedPrice == null) {
            return;
        }
        payAmount = selectedPrice.nowPrice;
        // A coupon is applied only when both the code and its amount are non-empty in store
        // "sp_default". A non-numeric amount makes Double.valueOf throw NumberFormatException.
        String code = ToastUtil.getString("sp_default", "discode", "");
        String price = ToastUtil.getString("sp_default", "discode_price", "");
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(price)) {
            // Subtracting through BigDecimal built from Double.toString avoids binary rounding:
            // 0.3 minus 0.1 as doubles is 0.19999999999999998, but this gives 0.2. A coupon at or
            // above the plan price leaves payAmount at zero or below.
            payAmount = (new BigDecimal(Double.toString(payAmount)))
                    .subtract(new BigDecimal(Double.toString(Double.valueOf(price)))).doubleValue();
            // Nothing in this file hides the coupon row again once it is shown.
            couponTextLayout.setVisibility(View.VISIBLE);
            couponCodeText.setText(code);
            couponMoneyText.setText("¥ " + price);
        }
        // Example: nowPrice 199 with a stored coupon of "20" gives payAmount 179, and that is the
        // amount shown here.
        finalPriceText.setText(AccountUtils.newBuilder("¥ ").append(payAmount).toString());
    }

    @Override
    public void onClick(View v) {
        // Each plan branch highlights its own row and clears the other two, so exactly one row
        // looks selected.
        if (R.id.ll_1_year_vip == v.getId()) {
            oneYearLayout.setBackgroundResource(R.drawable.bg_vip_price_selected);
            twoYearLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
            threeYearLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
            if (vipPrices != null) {
                selectedPrice = vipPrices.vip_1_year;
            }
            selectedYears = 1;
            refreshPrice();
        } else if (R.id.ll_2_year_vip == v.getId()) {
            oneYearLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
            twoYearLayout.setBackgroundResource(R.drawable.bg_vip_price_selected);
            threeYearLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
            if (vipPrices != null) {
                selectedPrice = vipPrices.vip_2_year;
            }
            selectedYears = 2;
            refreshPrice();
        } else if (R.id.ll_3_year_vip == v.getId()) {
            oneYearLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
            twoYearLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
            threeYearLayout.setBackgroundResource(R.drawable.bg_vip_price_selected);
            if (vipPrices != null) {
                selectedPrice = vipPrices.vip_3_year;
            }
            selectedYears = 3;
            refreshPrice();
        } else if (R.id.tv_pay == v.getId()) {
            // Blocks payment before any priced plan is chosen, and when a coupon has brought the
            // amount down to zero or below.
            if (payAmount <= 0) {
                ToastUtil.showToast("非法参数");
                return;
            }
            String title = AccountUtils.newBuilder("开通")
                    .append(ToastUtil.getAppName(getContext())).append("个人版会员").toString();
            EventTracker.logEvent("点击了 开通会员按钮：" + title);
            int user_id = UserInfoManager.getInstance().getUserId();
            int user_map_id = UserInfoManager.getInstance().getUserMapId();
            PayExtraDO extraData = new PayExtraDO();
            extraData.user_id = user_id;
            extraData.user_map_id = user_map_id;
            extraData.vip_type = 1; // 要开通的vip类型：1--》个人版
            extraData.vip_year = selectedYears; // 开通vip年限
            extraData.child_vip_num = 0; // 子账号数量
            // The extra is serialized with fastjson, so PayExtraDO's field names become the JSON
            // keys sent along with the payment.
            String extra = JSON.toJSONString(extraData);
            PayActivity.startPay(
                    getContext(), payAmount, title, extra, 2, new PersonalPayCallback(this));
        } else if (R.id.btn_coupon == v.getId()) {
            InputDiscountActivity.start(getContext());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_personal_vip_center, container, false);
        return rootView;
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread. refreshPrice updates
     * views, so a type 1 event must be posted from the main thread.
     */
    @Subscribe
    public void onEvent(EventTypeBean bean) {
        if (bean.getType() == 1) {
            refreshPrice();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated. Without it, registering again when the
        // view is recreated would make EventBus throw because the subscriber is already
        // registered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vipActivity = (VipCenterActivity) getActivity();
        // Registration happens on every view creation, before the price request, so a type 1 event
        // can reprice as soon as the view exists.
        EventBus.getDefault().register(this);

        vipHelper = new LoadingDialog(getContext());
        personLayout = rootView.findViewById(R.id.ll_person);
        buyVipLayout = rootView.findViewById(R.id.rl_vip_buy);
        personVipLayout = (LinearLayout) rootView.findViewById(R.id.person_vip_ll);
        vipDateText = (TextView) rootView.findViewById(R.id.tv_vip_date);
        headImage = (ImageView) rootView.findViewById(R.id.iv_headimg);
        vipHeadImage = (ImageView) rootView.findViewById(R.id.iv_headimg_vip);
        nameView = (TextView) rootView.findViewById(R.id.tv_name);
        vipNameView = (TextView) rootView.findViewById(R.id.tv_name_vip);
        TextView vipView = (TextView) rootView.findViewById(R.id.tv_vip);
        // For a signed-out user, the header, layouts and top image are left as the layout file
        // defines them.
        if (AccountUtils.isLoggedIn()) {
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getHeadimg())) {
                ImageUtil.getInstance().loadImage(getContext(), UserInfoManager.getInstance().getHeadimg(), headImage);
                ImageUtil.getInstance().loadImage(getContext(), UserInfoManager.getInstance().getHeadimg(), vipHeadImage);
            } else {
                headImage.setImageResource(R.drawable.img_photo_default);
                vipHeadImage.setImageResource(R.drawable.img_photo_default);
            }
            String nickname = UserInfoManager.getInstance().getNickname();
            if (TextUtils.isEmpty(nickname)) {
                nickname = UserInfoManager.getInstance().getPhone();
            }
            nameView.setText(nickname);
            vipNameView.setText(nickname);

            // Members see the member panel with top image type 2 and isLoaded true. Everyone else
            // sees the purchase panel with type 1 and isLoaded false.
            if (UserInfoManager.getInstance().canUseVipFeature()) {
                vipActivity.isLoaded = true;
                personVipLayout.setVisibility(View.VISIBLE);
                buyVipLayout.setVisibility(View.GONE);
                personLayout.setVisibility(View.GONE);
                vipActivity.setTopImageForType(2);

                // The expiry date is shown only for a valid basic membership. Other members keep
                // the text view's default content.
                if (UserInfoManager.getInstance().isBasicVipValid()) {
                    String end = UserInfoManager.getInstance().getUserVipInfo().getVip_end();
                    vipDateText.setText(String.format("会员到期时间：%s", end));
                }
            } else {
                vipActivity.isLoaded = false;
                vipActivity.setTopImageForType(1);
                personVipLayout.setVisibility(View.GONE);
                buyVipLayout.setVisibility(View.VISIBLE);
                personLayout.setVisibility(View.VISIBLE);
            }
        }

        oneYearLayout = rootView.findViewById(R.id.ll_1_year_vip);
        oneYearPriceText = (TextView) rootView.findViewById(R.id.tv_1_year_vip_price);
        oneYearOriginalPriceText = (TextView)
                rootView.findViewById(R.id.tv_1_year_vip_original_price);
        oneYearLayout.setOnClickListener(this);
        twoYearLayout = rootView.findViewById(R.id.ll_2_year_vip);
        twoYearPriceText = (TextView) rootView.findViewById(R.id.tv_2_year_vip_price);
        twoYearOriginalPriceText = (TextView)
                rootView.findViewById(R.id.tv_2_year_vip_original_price);
        twoYearLayout.setOnClickListener(this);
        threeYearLayout = rootView.findViewById(R.id.ll_3_year_vip);
        threeYearPriceText = (TextView) rootView.findViewById(R.id.tv_3_year_vip_price);
        threeYearOriginalPriceText = (TextView)
                rootView.findViewById(R.id.tv_3_year_vip_original_price);
        threeYearLayout.setOnClickListener(this);

        finalPriceText = (TextView) rootView.findViewById(R.id.tv_final_vip_price);
        couponButton = rootView.findViewById(R.id.btn_coupon);
        couponButton.setOnClickListener(this);
        couponTextLayout = rootView.findViewById(R.id.ll_coupon_text);
        // Hidden at start. refreshPrice shows it once a stored coupon applies.
        couponTextLayout.setVisibility(View.GONE);
        couponCodeText = (TextView) rootView.findViewById(R.id.tv_coupon_code);
        couponMoneyText = (TextView) rootView.findViewById(R.id.tv_coupon_money);
        payButton = rootView.findViewById(R.id.tv_pay);
        payButton.setOnClickListener(this);
        // The LoadingDialog is passed to AccountUtils.getApi. The price callback gets this
        // fragment so it can fill in the price fields.
        Api api = AccountUtils.getApi(vipHelper);
        api.featchVipPrice("1", new PersonalVipPriceCallback(this));
    }
}
