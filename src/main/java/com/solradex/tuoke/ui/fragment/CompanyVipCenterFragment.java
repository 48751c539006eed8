/*
 * Lets a user buy a company-tier membership for several seats and shows the current membership
 * when one is active. onViewCreated fills in the profile and picks which layouts to show, reads
 * the minimum seat count from config and requests prices through CompanyVipPriceCallback. Plan
 * clicks set selectedPrice and vipYear, the +/- buttons change childVipNum, and each change calls
 * updateTotalPrice, which keeps totalPrice current. The pay click sends totalPrice, seat count and
 * plan years to PayActivity. The fragment registers with EventBus for each view and unregisters in
 * onDestroyView, and type 1 events recompute the total.
 */
package com.solradex.tuoke.ui.fragment;

import app.phone.UserInfoManager;
import app.listeners.CompanyPayCallback;
import app.listeners.CompanyVipPriceCallback;
import app.base.helper.util.AccountUtils;
import app.common.base.util.ToastUtil;
import app.base.common.dialog.LoadingDialog;
import app.common.account.stats.event.EventTracker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.blulioncn.assemble.image.ImageUtil;
import com.blulioncn.user.payment.ui.PayActivity;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.EventTypeBean;
import com.solradex.tuoke.api.PayExtraDO;
import com.solradex.tuoke.api.VipPriceDO;
import com.solradex.tuoke.ui.InputDiscountActivity;
import com.solradex.tuoke.ui.VipCenterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.math.BigDecimal;

public class CompanyVipCenterFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance. It is overwritten from the vip_com_limit config
     * on each onViewCreated, and it is both the starting seat count and the lowest count subtract
     * allows.
     */
    public static int maxVipCount = 5;
    public View rootView;
    public View addButton;
    public View subButton;
    public EditText countInput;
    public View oneYearLayout;
    public TextView oneYearPriceText;
    public TextView oneYearOriginalPriceText;
    public View twoYearLayout;
    public TextView twoYearPriceText;
    public TextView twoYearOriginalPriceText;
    public View threeYearLayout;
    public TextView threeYearPriceText;
    public TextView threeYearOriginalPriceText;
    public TextView finalPriceText;
    public View payButton;
    public TextView vipDateText;
    public ImageView headImage;
    public TextView nameText;
    /**
     * Seat count used for the price and sent as child_vip_num on payment. It starts at
     * maxVipCount.
     */
    public int childVipNum;
    public VipPriceDO vipPrice;
    /**
     * Null until a plan is picked after prices have loaded; updateTotalPrice returns early while
     * it is null.
     */
    public VipPriceDO.VipPrice selectedPrice;
    /**
     * Read by the pay click. It stays 0 until a plan price exists, so paying is refused before
     * then.
     */
    public double totalPrice;
    public LoadingDialog loadingDialog;
    public VipCenterActivity vipActivity;
    public View companyVipLayout;
    public View companyLayout;
    public View buyLayout;
    public ImageView vipHeadImage;
    public View couponButton;
    public View couponLayout;
    public TextView couponCodeText;
    public TextView couponMoneyText;
    /**
     * Plan length sent as vip_year. It stays 0 until a plan layout is clicked.
     */
    public int vipYear;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.fragment_company_vip_center, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a VipCenterActivity, or this cast throws ClassCastException.
        vipActivity = (VipCenterActivity)getActivity();
        // Paired with the unregister in onDestroyView. EventBus throws if the same object
        // registers twice, so each view must unregister before the next one registers.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(getContext());

        companyLayout = rootView.findViewById(R.id.ll_company);
        companyVipLayout = rootView.findViewById(R.id.ll_company_vip);
        buyLayout = rootView.findViewById(R.id.rl_vip_buy);

        vipDateText = rootView.findViewById(R.id.tv_vip_date);
        headImage = rootView.findViewById(R.id.iv_headimg);
        vipHeadImage = rootView.findViewById(R.id.iv_headimg_vip);
        nameText = rootView.findViewById(R.id.tv_name);

        // Profile and layout choice happen only when logged in. Otherwise the three layouts keep
        // the visibility set in the layout file.
        if(AccountUtils.isLogin()){
            if (!TextUtils.isEmpty(UserInfoManager.getInstance().getHeadimg())) {
                ImageUtil.getInstance().loadHeadImage(getContext(), UserInfoManager.getInstance().getHeadimg(), headImage);
                ImageUtil.getInstance().loadHeadImage(getContext(), UserInfoManager.getInstance().getHeadimg(), vipHeadImage);
            }else{
                headImage.setImageResource(R.drawable.img_photo_default);
                vipHeadImage.setImageResource(R.drawable.img_photo_default);
            }
            // An empty nickname falls back to the stored phone number.
            String realName = UserInfoManager.getInstance().getNickname();
            if(TextUtils.isEmpty(realName)){
                realName = UserInfoManager.getInstance().getPhone();
            }
            nameText.setText(realName);
            // A user who can already use VIP features sees the membership card (top image type 4),
            // and everyone else sees the company info and buy layouts (type 3).
            if(UserInfoManager.getInstance().canUseVipFeature()){
                companyVipLayout.setVisibility(View.VISIBLE);
                buyLayout.setVisibility(View.GONE);
                companyLayout.setVisibility(View.GONE);
                vipActivity.setTopImageForType(4);
                if(UserInfoManager.getInstance().isBasicVipValid()){
                    //标准版有效
                    String vip_end = UserInfoManager.getInstance().getUserVipInfo().getVip_end();
                    int child_vip_num = UserInfoManager.getInstance().getUserVipInfo().child_vip_num;
                    if (UserInfoManager.getInstance().hasChildVip()) {
                        vipDateText.setText("企业会员："+child_vip_num+"  到期时间：" + vip_end);
                    } else {
                        vipDateText.setText("企业会员到期时间：" + vip_end);
                    }

                    if (!UserInfoManager.getInstance().hasChildVip()) {
                        vipDateText.setText(String.format("会员到期时间：%s", vip_end));
                    }
                }
            }else{
                vipActivity.setTopImageForType(3);
                companyVipLayout.setVisibility(View.GONE);
                buyLayout.setVisibility(View.VISIBLE);
                companyLayout.setVisibility(View.VISIBLE);
            }
        }


        addButton = rootView.findViewById(R.id.iv_vip_add);
        addButton.setOnClickListener(this);

        subButton = rootView.findViewById(R.id.iv_vip_sub);
        subButton.setOnClickListener(this);

        countInput = rootView.findViewById(R.id.et_vip_count);
        // A missing or non-numeric config value makes parseInt throw, and the catch falls back to
        // 5.
        String limit = ToastUtil.getConfigValue("vip_com_limit");
        try {
            maxVipCount = Integer.parseInt(limit);
        } catch (Exception e) {
            e.printStackTrace();
            maxVipCount=5;
        }
        // The input starts at the minimum, so the first subtract shows the "at least" toast.
        countInput.setText(String.valueOf(maxVipCount));
        childVipNum = maxVipCount;

        oneYearLayout = rootView.findViewById(R.id.ll_1_year_vip);
        oneYearPriceText = rootView.findViewById(R.id.tv_1_year_vip_price);
        oneYearOriginalPriceText = rootView.findViewById(R.id.tv_1_year_vip_original_price);
        oneYearLayout.setOnClickListener(this);

        twoYearLayout = rootView.findViewById(R.id.ll_2_year_vip);
        twoYearPriceText = rootView.findViewById(R.id.tv_2_year_vip_price);
        twoYearOriginalPriceText = rootView.findViewById(R.id.tv_2_year_vip_original_price);
        twoYearLayout.setOnClickListener(this);

        threeYearLayout = rootView.findViewById(R.id.ll_3_year_vip);
        threeYearPriceText = rootView.findViewById(R.id.tv_3_year_vip_price);
        threeYearOriginalPriceText = rootView.findViewById(R.id.tv_3_year_vip_original_price);
        threeYearLayout.setOnClickListener(this);

        finalPriceText = rootView.findViewById(R.id.tv_final_vip_price);

        couponButton = rootView.findViewById(R.id.btn_coupon);
        couponButton.setOnClickListener(this);
        couponLayout = rootView.findViewById(R.id.ll_coupon_text);
        couponLayout.setVisibility(View.GONE);
        couponCodeText = rootView.findViewById(R.id.tv_coupon_code);
        couponMoneyText = rootView.findViewById(R.id.tv_coupon_money);

        payButton = rootView.findViewById(R.id.tv_pay);
        payButton.setOnClickListener(this);

        // Asked for last, so every view field is already bound when CompanyVipPriceCallback, which
        // is given this fragment, reports back.
        AccountUtils.getApi(loadingDialog).featchVipPrice("2", new CompanyVipPriceCallback(this));
    }


    /**
     * Re-reads the count from the input each time, so typed edits are picked up. An empty or
     * non-numeric input keeps the last count. Adding has no upper bound. Subtracting stops at
     * maxVipCount: with a minimum of 5, 6 becomes 5, and 5 stays 5 with a toast.
     */
    public final void adjustCount(boolean isAdd){
        EventTracker.track("企业会员开通界面 点击了价格");
        if (isAdd) {
            childVipNum = readCount();
            childVipNum++;
            countInput.setText(String.valueOf(childVipNum));

            updateTotalPrice();
        } else {
            childVipNum = readCount();
            if (childVipNum > maxVipCount) {
                childVipNum--;
                countInput.setText(String.valueOf(childVipNum));
            }else{
                ToastUtil.showToast("套餐人数至少"+maxVipCount+"人");
            }

            updateTotalPrice();
        }
        
    }

    /**
     * Any integer the user typed is taken as is, including values below the minimum. For example,
     * typed 2 followed by add gives 3.
     */
    private int readCount() {
        try {
            return Integer.parseInt(countInput.getText().toString());
        } catch (NumberFormatException e) {
            return childVipNum;
        }
    }

    /**
     * Does nothing until selectedPrice is set, either by the price callback or a plan click.
     */
    public final void updateTotalPrice() {
        if (selectedPrice == null) {
            return;
        }
        // The price times the seat count goes through BigDecimal: nowPrice 199.9 with 5 seats
        // gives 999.5.
        totalPrice = BigDecimal.valueOf(selectedPrice.nowPrice).multiply(BigDecimal.valueOf((double) childVipNum)).doubleValue();
        // The coupon code and amount come from the sp_default preferences. The discount applies
        // only when both are non-empty.
        String couponCode = ToastUtil.getSpString("sp_default","discode","");
        String couponMoneyStr = ToastUtil.getSpString("sp_default","discode_price","");
        if(!TextUtils.isEmpty(couponCode) && !TextUtils.isEmpty(couponMoneyStr)){
            double origin = totalPrice;
            // A non-numeric discode_price makes Double.valueOf throw NumberFormatException out of
            // this method.
            double subtructResult = Double.valueOf(couponMoneyStr);
            // Going through Double.toString keeps the decimal digits as written, so 999.5 minus
            // 50.0 gives exactly 949.5.
            BigDecimal b1 = new BigDecimal(Double.toString(origin));
            BigDecimal b2 = new BigDecimal(Double.toString(subtructResult));
            totalPrice = b1.subtract(b2).doubleValue();

            couponLayout.setVisibility(View.VISIBLE);
            couponCodeText.setText(couponCode);
            couponMoneyText.setText("¥ "+couponMoneyStr);
        }

        finalPriceText.setText("合计：¥ " + totalPrice);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_vip_add) {
            adjustCount(true);

        } else if (v.getId() == R.id.iv_vip_sub) {
            adjustCount(false);

        } else if (R.id.ll_1_year_vip == v.getId()) {
            oneYearLayout.setBackgroundResource(R.drawable.bg_vip_price_selected);
            twoYearLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
            threeYearLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
            // Before prices arrive, vipPrice is null and selectedPrice keeps its old value, but
            // vipYear and the highlight still change.
            if (vipPrice != null) {
                selectedPrice = vipPrice.vip_1_year;
            }

            vipYear = 1;

            updateTotalPrice();
        } else if (R.id.ll_2_year_vip == v.getId()) {
            oneYearLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
            twoYearLayout.setBackgroundResource(R.drawable.bg_vip_price_selected);
            threeYearLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
            if (vipPrice != null) {
                selectedPrice = vipPrice.vip_2_year;
            }

            vipYear = 2;

            updateTotalPrice();
        } else if (R.id.ll_3_year_vip == v.getId()) {
            oneYearLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
            twoYearLayout.setBackgroundResource(R.drawable.bg_vip_price_unselect);
            threeYearLayout.setBackgroundResource(R.drawable.bg_vip_price_selected);
            if (vipPrice != null) {
                selectedPrice = vipPrice.vip_3_year;
            }


            vipYear = 3;

            updateTotalPrice();
        } else if (R.id.tv_pay == v.getId()) {
            //支付
            if (totalPrice <= 0) {
                ToastUtil.showToast("非法参数");
                return ;
            }
            String productName = "开通" + ToastUtil.getAppName(getContext())+ "企业版会员 x " + childVipNum;

            EventTracker.track("点击了 开通会员按钮："+productName);

            int user_id = UserInfoManager.getInstance().getUserId();
            int user_map_id = UserInfoManager.getInstance().getUserMapId();
            // The payment extra is serialized as JSON with fastjson. vip_type is 2, the same type
            // value the price request passes as "2".
            PayExtraDO payExtra = new PayExtraDO();
            payExtra.user_id = user_id;
            payExtra.user_map_id = user_map_id;
            payExtra.vip_type = 2;
            payExtra.vip_year = vipYear;
            payExtra.child_vip_num = childVipNum;
            String extraParam = JSON.toJSONString(payExtra);

            PayActivity.start(getContext(), totalPrice, productName, extraParam, 2, new CompanyPayCallback(this));

        }else if(R.id.btn_coupon == v.getId()){
            InputDiscountActivity.start(getContext());
        }

    }


    /**
     * Subscribed with EventBus's default mode, so it runs on the thread that posts the event. Only
     * type 1 recomputes the total; other types are ignored.
     */
    @Subscribe
    public void onEvent(EventTypeBean typeBean){
        if(typeBean.getType() == 1){
            updateTotalPrice();
        }
    }

    /**
     * Unregisters here rather than in onDestroy because onViewCreated registers again each time
     * the view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    

}
