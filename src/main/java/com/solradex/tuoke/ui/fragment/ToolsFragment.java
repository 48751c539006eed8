/*
 * Builds the tools tab. onCreateView inflates the layout and stores its root in rootView.
 * onViewCreated then looks up each entry in that root, so onCreateView must run first; it sends
 * each entry's taps to onClick and sets which optional entries are shown. onClick branches on the
 * tapped view's id and either opens another screen or app, or shows a ConfirmDialog that copies
 * the service WeChat ID or dials the service phone. Some screens open only for logged-in VIP
 * users, and most branches also log a tracking event.
 */
package com.solradex.tuoke.ui.fragment;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import app.common.account.stats.event.EventTracker;
import app.base.helper.util.AccountUtils;
import common.helper.app.util.AppHelper;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.AutoQunfaWechatActivity;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.CustomerSearchActivity;
import com.solradex.tuoke.ui.MapSearchHomeActivity;
import com.solradex.tuoke.ui.MobileSearchActivity;
import com.solradex.tuoke.ui.TagManagerActivity;
import com.solradex.tuoke.ui.TalkActivity;
import com.solradex.tuoke.ui.VipCenterActivity;
import com.solradex.tuoke.ui.WxPlugActivity;
import com.solradex.tuoke.ui.ZhaopinActivity;

/**
 * The fragment is the listener for every entry, so all taps go through the single onClick below.
 */
public class ToolsFragment extends Fragment implements View.OnClickListener {


    /**
     * Set in onCreateView and read in onViewCreated. It stays null until the layout is inflated,
     * so any lookup made before then would throw.
     */
    public View rootView;
    /**
     * Kept as a field so the plug section's visibility can be set right after it is found.
     */
    public LinearLayout wxPlugLayout;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each call makes this fragment the click listener. If the layout lacks one of these ids,
        // findViewById returns null and the call throws, so every id listed must exist in
        // fragment_tools.
        rootView.findViewById(R.id.tv_company_search).setOnClickListener(this);
        rootView.findViewById(R.id.tv_map_search).setOnClickListener(this);
        rootView.findViewById(R.id.tv_mobile_search).setOnClickListener(this);
        rootView.findViewById(R.id.tv_mobile_zhaopin).setOnClickListener(this);
        rootView.findViewById(R.id.tv_tag_manager).setOnClickListener(this);
        rootView.findViewById(R.id.tv_export_excel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_send_sms).setOnClickListener(this);
        rootView.findViewById(R.id.tv_add_contact).setOnClickListener(this);
        rootView.findViewById(R.id.tv_dial_robot).setOnClickListener(this);
        rootView.findViewById(R.id.tv_fangfenghao).setOnClickListener(this);
        rootView.findViewById(R.id.tv_web_dial).setOnClickListener(this);
        rootView.findViewById(R.id.tv_auto_dial).setOnClickListener(this);
        rootView.findViewById(R.id.tv_talk).setOnClickListener(this);
        rootView.findViewById(R.id.tv_fangfenghao).setOnClickListener(this);

        // The WeChat-plug entries. In onClick, tv_yjqf opens AutoQunfaWechatActivity and the other
        // six open WxPlugActivity.
        rootView.findViewById(R.id.tv_zdjwx).setOnClickListener(this);
        rootView.findViewById(R.id.tv_yjqf).setOnClickListener(this);
        rootView.findViewById(R.id.tv_txljwx).setOnClickListener(this);
        rootView.findViewById(R.id.tv_yjfpyq).setOnClickListener(this);
        rootView.findViewById(R.id.tv_zdjq).setOnClickListener(this);
        rootView.findViewById(R.id.tv_dtqf).setOnClickListener(this);
        rootView.findViewById(R.id.tv_jsjlxr).setOnClickListener(this);
        wxPlugLayout = rootView.findViewById(R.id.ll_wx_plug);
        // GONE rather than INVISIBLE, so a disabled section takes no space. Its child entries keep
        // their listeners but cannot be tapped while hidden.
        wxPlugLayout.setVisibility(AccountUtils.isWxPlugEnabled() ? View.VISIBLE : View.GONE);
        // The auto-dial entry shows only when the stored auto_dial value is exactly "1". Calling
        // equals on the literal also gives false for null, so a missing value hides the entry.
        String autoDial = ToastUtil.getString("auto_dial");
        rootView.findViewById(R.id.tv_auto_dial).setVisibility("1".equals(autoDial) ? View.VISIBLE : View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would attach the view here as well.
        rootView = inflater.inflate(R.layout.fragment_tools, container, false);
        return rootView;
    }

    @Override
    public void onClick(final View v) {
        // Both service contacts are read on every tap, before the branch is known. Each dialog
        // therefore uses the values current at tap time, and the anonymous listeners read these
        // final locals when a button is pressed later.
        final String dialNumber = AccountUtils.getServicePhone();
        final String wechatId = AccountUtils.getServiceWechat();
        // The branches compare the tapped id in a fixed order. Only the first matching branch
        // runs, and a tap whose id matches none of them does nothing.
        if (R.id.tv_company_search == v.getId()) {
            CompanySearchNewActivity.start(getContext(), "");
            EventTracker.track("应用->企业数据");
        } else if (R.id.tv_map_search == v.getId()) {
            MapSearchHomeActivity.open(getContext());
            EventTracker.track("应用->地图数据");
        }else if (R.id.tv_mobile_search == v.getId()) {
            MobileSearchActivity.open(getContext());
            EventTracker.track("应用->运营商数据");
        } else if (R.id.tv_mobile_zhaopin == v.getId()) {
            ZhaopinActivity.open(getContext());
            EventTracker.track("应用->招聘数据");
        } else if (R.id.tv_tag_manager == v.getId()) {
            // Uses an explicit intent here instead of a static helper. getContext returns null
            // once the fragment is detached, and the startActivity call would then throw.
            Context context = getContext();
            context.startActivity(new Intent(context, TagManagerActivity.class));
            EventTracker.track("应用->标签管理");
        } else if (R.id.tv_export_excel == v.getId()) {
            // The export, SMS and contact-import entries share one search screen and differ only
            // in the integer passed, 3, 4 or 6.
            CustomerSearchActivity.start(getContext(), 3);
            EventTracker.track("应用->导出EXCEL");
        } else if (R.id.tv_send_sms == v.getId()) {
            CustomerSearchActivity.start(getContext(), 4);
            EventTracker.track("应用->群发短信");
        } else if (R.id.tv_add_contact == v.getId()) {
            CustomerSearchActivity.start(getContext(), 6);
            EventTracker.track("应用->导入通讯录");
        } else if (R.id.tv_dial_robot == v.getId()) {
            EventTracker.track("应用->外呼机器人");
            // The dialog's fields are all assigned before show. The positive button copies the
            // WeChat ID and the negative button hands the phone number to the dialer.
            final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
            confirmDialog.title = "AI外呼机器人";
            confirmDialog.message = "AI外呼机器人，设置话术一键群呼，筛选意向用户，提高销售效率。";
            confirmDialog.positiveText = "复制微信";
            confirmDialog.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Dismisses first, so the toast appears over the screen beneath the dialog.
                    dialog.dismiss();
                    PermissionHelper.copyText(getActivity(), wechatId);
                    ToastUtil.showToast("微信号已复制，请打开微信APP进行添加好友");
                }
            };
            confirmDialog.negativeText = "拨打电话";
            confirmDialog.negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // With a service phone of 4001234567, the builder yields tel:4001234567.
                    // ACTION_VIEW on that URI passes the number to whichever app handles tel:
                    // links, and this code places no call itself.
                    Uri data = Uri.parse(AppHelper.newBuilder("tel:").append(dialNumber).toString());
                    intent.setData(data);
                    getActivity().startActivity(intent);
                }
            };
            confirmDialog.show();
        } else if (R.id.tv_fangfenghao == v.getId()) {
            EventTracker.track("应用->电销卡");
            // This dialog sets only a positive button, so the only action it offers is copying the
            // WeChat ID.
            final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
            confirmDialog.title = "温馨提示";
            // The WeChat ID is appended to the end of the prompt, so the user sees the same ID
            // that the button copies.
            confirmDialog.message = AppHelper.concat("解决外呼被封号问题，外显示手机号，拨打无上限。联系我们即可办理：", wechatId);
            confirmDialog.positiveText = "联系使用";
            confirmDialog.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    PermissionHelper.copyText(getContext(), wechatId);
                    ToastUtil.showToast("电话已复制，请加微信或直接拨打电话联系我们！");
                }
            };
            confirmDialog.show();
        } else if (R.id.tv_web_dial == v.getId()) {
            EventTracker.track("应用->网页点拨");
            // Follows the same one-button flow as the dialog above, but its message carries no
            // contact detail. The copy step is the user's only way to get the ID.
            final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
            confirmDialog.title = "温馨提示";
            confirmDialog.message = "在网页上点击直接拨打电话，支持防封号功能，提高拨打效率！";
            confirmDialog.positiveText = "联系使用";
            confirmDialog.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    PermissionHelper.copyText(getContext(), wechatId);
                    ToastUtil.showToast("电话已复制，请加微信或直接拨打电话联系我们！");
                }
            };
            confirmDialog.show();
        } else if (R.id.tv_auto_dial == v.getId()) {
            // Starts another installed app by its package name instead of a screen inside this
            // app.
            AccountUtils.launchApp(getActivity(), "com.fingerplay.autodial", "");
            EventTracker.track("应用->自动拨号");
        } else if (R.id.tv_add_wechat == v.getId()) {
            CustomerSearchActivity.start(getContext(), 2);
            EventTracker.track("应用->批量加微信");
        } else if (R.id.tv_fangfenghao == v.getId()) {
            if (!AppHelper.isLoggedIn()) {
                UserInfoManager.getInstance().login(getContext());
                return;
            }
            if (!UserInfoManager.getInstance().canUseVipFeature()) {
                new VipDialog(getContext()).show();
                return;
            }
            EventTracker.track("应用->防封卡");
            final String dialNumber3 = AccountUtils.getServicePhone();
            final String wechatId4 = AccountUtils.getServiceWechat();
            // The text pairs the phone with the phone label and the WeChat ID with the WeChat
            // label. The copy and dial buttons use those same two locals.
            String msg = AppHelper.concat("此功能需要联系销售顾问申请！手机号：", dialNumber3, "， 微信号：", wechatId4);
            final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
            confirmDialog.title = "联系我们";
            confirmDialog.message = msg;
            confirmDialog.positiveText = "复制微信";
            confirmDialog.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    PermissionHelper.copyText(getActivity(), wechatId4);
                    ToastUtil.showToast("微信号已复制，请打开微信APP进行添加好友");
                }
            };
            confirmDialog.negativeText = "拨打电话";
            confirmDialog.negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri data = Uri.parse(AppHelper.newBuilder("tel:").append(dialNumber3).toString());
                    intent.setData(data);
                    getActivity().startActivity(intent);
                }
            };
            confirmDialog.show();
        } else if (R.id.tv_talk == v.getId()) {
            // A logged-out user is sent to login and a non-VIP user gets VipDialog, and both cases
            // return early. The tracking event below is therefore logged only when TalkActivity is
            // actually opened.
            if (!AppHelper.isLoggedIn()) {
                UserInfoManager.getInstance().login(getContext());
                return;
            }
            if (!UserInfoManager.getInstance().canUseVipFeature()) {
                new VipDialog(getContext()).show();
                return;
            }
            Context context = getContext();
            if (!AppHelper.isLoggedIn()) {
                UserInfoManager.getInstance().login(context);
            } else if (!UserInfoManager.getInstance().canUseVipFeature()) {
                VipCenterActivity.openVipCenter(context);
            } else {
                AppHelper.openActivity(context, TalkActivity.class);
            }
            EventTracker.track("应用->金牌话术");
        } else if (R.id.tv_yjqf == v.getId()) {
            // Opens its own screen and, like the plug entries below, logs no tracking event.
            startActivity(new Intent(getContext(), AutoQunfaWechatActivity.class));
        } else if (R.id.tv_zdjwx == v.getId() || R.id.tv_txljwx == v.getId()
    || R.id.tv_yjfpyq == v.getId() || R.id.tv_zdjq == v.getId() || R.id.tv_dtqf == v.getId() || R.id.tv_jsjlxr == v.getId() ) {
                // The other six WeChat-plug entries open the same WxPlugActivity. They are registered
                // only when the plug section exists, and that section is hidden unless the feature
                // is enabled.
                startActivity(new Intent(getContext(), WxPlugActivity.class));
        }
    }
}
