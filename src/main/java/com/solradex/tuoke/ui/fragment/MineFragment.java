/*
 * Shows the user's profile header, membership badge and a menu of rows, and routes each row tap to
 * a screen, dialog or contact action. onCreateView inflates the layout into rootView.
 * onViewCreated then finds every view, hands some to separate listener classes and the rest to
 * this fragment's onClick, and calls refreshUserInfo. onResume calls refreshUserInfo again, so the
 * header is rebuilt from UserSession, UserInfoManager and AgentConfig each time the fragment comes
 * back to the foreground. refreshUserInfo uses the view fields, so it must not run before
 * onViewCreated has set them.
 */
package com.solradex.tuoke.ui.fragment;

import app.base.helper.util.AccountUtils;
import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import app.base.user.UserSession;
import app.customer.dialogs.ContactPrefixDialog;
import app.listeners.AgentInfoCallback;
import app.listeners.AntiBanClickListener;
import app.listeners.ManagerEntryClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.VipCenterClickListener;
import app.listeners.VipCenterOpenClickListener;
import app.listeners.VipPurchaseClickListener;
import app.phone.ContactsDeleteTask;
import app.phone.UserInfoManager;
import app.remote.config.AgentConfig;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blulioncn.assemble.image.ImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.ContactManagerActivity;
import com.solradex.tuoke.ui.InputDiscountActivity;
import com.solradex.tuoke.ui.RecordActivity;
import com.solradex.tuoke.util.ContactManager;

import java.util.Objects;

public class MineFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView; onViewCreated looks up every child view through this field rather than
     * through its view argument.
     */
    public View rootView;

    public View vipLayout;
    public View settingView;
    public View userInfoLayout;
    public View managerLayout;
    public TextView manageText;
    public ImageView headImage;
    public ImageView vipIcon;
    public TextView nameView;
    public View webLayout;
    public View scanLayout;
    public View agentLayout;
    public View exportRecordLayout;
    public View saleLayout;
    public View contactPrefixLayout, contactClearLayout, contactManagerLayout;
    public static final int defaultFlag = 0;
    public Button vipStatusButton;
    public int clickCount = 0;
    public long lastClickTime = 0;

    /**
     * Rebuilds the avatar, name, badge and button text from the current session, then applies the
     * agent flag last. Because the agent block runs after the login block, it decides the badge's
     * final visibility.
     */
    public void refreshUserInfo() {
        if (UserSession.isLoggedIn()) {
            String headimg = UserInfoManager.getInstance().getHeadimg();
            // With an empty avatar URL no load happens, so headImage keeps whatever image it
            // already shows.
            if (!TextUtils.isEmpty(headimg)) {
                ImageUtil.getInstance().loadImage(getContext(), headimg, headImage);
            }
            String nickName = UserInfoManager.getInstance().getNickname();
            // An empty nickname falls back to the phone number, so a signed-in user always gets
            // some label.
            if (TextUtils.isEmpty(nickName)) {
                nickName = UserInfoManager.getInstance().getPhone();
            }
            nameView.setText(nickName);

            vipIcon.setVisibility(View.VISIBLE);
            // If VIP features are usable but neither the basic nor the advanced check passes,
            // neither inner branch runs, and the button text and icon keep their previous values.
            if (UserInfoManager.getInstance().canUseVipFeature()) {
                if (UserInfoManager.getInstance().isBasicVipValid()) {
                    vipStatusButton.setText("会员中心");
                    vipIcon.setImageResource(R.drawable.subscript_vip_personal);
                } else if (UserInfoManager.getInstance().isAdvancedVipValid()) {
                    vipStatusButton.setText("会员中心");
                    vipIcon.setImageResource(R.drawable.subscript_vip_company);
                }
            } else {
                vipStatusButton.setText("开通会员");
                vipIcon.setImageResource(R.drawable.subscript_vip_normal);
            }
        } else {
            // Signed-out users get the default photo, drawn through Glide with a CircleCrop
            // transform so it renders as a circle.
            Context context = getContext();
            Glide.with(context).load(Integer.valueOf(R.drawable.img_default_customer_photo))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headImage);
            nameView.setText("游客");
            vipIcon.setVisibility(View.GONE);
            vipStatusButton.setText("开通会员");
        }

        // This overrides the vipIcon visibility set above. For a non-agent the icon is always
        // GONE, even for a signed-in member, and the VIP and web rows are hidden too.
        if (AgentConfig.isAgent()) {
            vipIcon.setVisibility(View.VISIBLE);
            vipLayout.setVisibility(View.VISIBLE);
            webLayout.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
            vipLayout.setVisibility(View.GONE);
            webLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. An id that matches no branch does nothing.
        if (v.getId() == R.id.rl_web) {
            InputDiscountActivity.start(getContext());
        } else if (v.getId() == R.id.rl_contact_prefix) {
            ContactPrefixDialog dialog = new ContactPrefixDialog(getContext());
            dialog.listener = new ContactPrefixDialog.PrefixListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm(String msg) {
                    ContactManager instance = ContactManager.getInstance();
                    Objects.requireNonNull(instance);
                    // The prefix goes into store "contact" under key "prifix". Code that reads the
                    // prefix back must use these exact names. getInstance returning null would
                    // throw here before anything is saved.
                    ToastUtil.saveString("contact", "prifix", msg);
                    ToastUtil.showToast("设置成功");
                }
            };
            dialog.show();
        } else if (v.getId() == R.id.rl_contact_manager) {
            // A signed-out user is sent to the login flow instead of the contact manager screen.
            if (AccountUtils.isLoggedIn()) {
                Context context = getContext();
                int i = ContactManagerActivity.INITIAL_FLAG;
                AccountUtils.startActivity(context, ContactManagerActivity.class);
            } else {
                UserInfoManager.getInstance().login(getContext());
            }
        } else if (v.getId() == R.id.rl_contact_clear) {
            // Nothing is deleted until the user confirms this dialog. The positive button
            // dismisses it first, then requests the read and write contacts permissions with a
            // ContactsDeleteTask built from the ContactManager and the host activity.
            final ConfirmDialog dialog = new ConfirmDialog(getContext());
            dialog.title = "提示";
            dialog.message = "确定要清除之前添加到通讯录的联系人吗？注意：本功能只会清理通过本软件添加的联系人，请慎重使用！";
            dialog.positiveText = "确定";
            dialog.positiveListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ContactManager contactManager = ContactManager.getInstance();
                    FragmentActivity activity = MineFragment.this.getActivity();
                    Objects.requireNonNull(contactManager);
                    PermissionHelper.requestPermissions(activity, new ContactsDeleteTask(contactManager, activity), "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS");
                    ToastUtil.showToast("通信录已经清理完成");
                }
            };
            dialog.negativeText = "取消";
            dialog.negativeListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            dialog.show();
        } else if (v.getId() != R.id.rl_scan) {
            if (v.getId() == R.id.rl_export_record) {
                Context context = getContext();
                int i = RecordActivity.INITIAL_FLAG;
                AccountUtils.startActivity(context, RecordActivity.class);
            } else if (v.getId() == R.id.rl_zhaoshangjiameng) {
                String wechat = AgentConfig.getWechat();
                // Declared final so the anonymous button listeners below can capture it. Both
                // buttons act on this same phone value.
                final String phone = AgentConfig.getPhone();
                String str = "悟空拓客正式开放加盟代理，代理加盟电话：" + phone + "（同微信），欢迎来电咨询！";
                final ConfirmDialog dialog2 = new ConfirmDialog(getContext());
                dialog2.title = "代理加盟";
                dialog2.message = str;
                dialog2.positiveText = "复制微信";
                dialog2.positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionHelper.copyText(MineFragment.this.getActivity(), phone);
                        ToastUtil.showToast("微信号已复制，请打开微信APP进行添加好友");
                    }
                };
                dialog2.negativeText = "拨打电话";
                dialog2.negativeListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // For example, phone "123" gives the URI "tel:123". ACTION_VIEW with a
                        // tel: URI opens the dialer with the number filled in rather than placing
                        // the call.
                        intent.setData(Uri.parse(AccountUtils.newBuilder("tel:").append(phone).toString()));
                        MineFragment.this.getActivity().startActivity(intent);
                    }
                };
                dialog2.show();
            } else if (v.getId() == R.id.rl_sale) {
                String wechat2 = AgentConfig.getWechat();
                final String phone2 = AgentConfig.getPhone();
                final ConfirmDialog dialog3 = new ConfirmDialog(getContext());
                dialog3.title = "联系我们";
                dialog3.message = "联系专属销售顾问，可获得优惠券！";
                dialog3.positiveText = "复制微信";
                dialog3.positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionHelper.copyText(MineFragment.this.getActivity(), phone2);
                        ToastUtil.showToast("微信号已复制，请打开微信APP进行添加好友");
                    }
                };
                dialog3.negativeText = "拨打电话";
                dialog3.negativeListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(AccountUtils.newBuilder("tel:").append(phone2).toString()));
                        MineFragment.this.getActivity().startActivity(intent);
                    }
                };
                dialog3.show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning the refresh here lets the header reflect a login or purchase finished on
        // another screen.
        refreshUserInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        managerLayout = rootView.findViewById(R.id.ll_manager);
        managerLayout.setOnClickListener(new ManagerEntryClickListener(this));
        // Visibility depends on hasChildVip and is set only here, not in refreshUserInfo, so it
        // changes only when the view is created again.
        managerLayout.setVisibility(UserInfoManager.getInstance().hasChildVip() ? View.VISIBLE : View.GONE);
        vipStatusButton = (Button) rootView.findViewById(R.id.btn_vip_status);
        // The button, VIP row, user info block, settings icon and avatar each get a dedicated
        // listener class built with this fragment. The remaining rows share this fragment's
        // onClick.
        vipStatusButton.setOnClickListener(new VipCenterClickListener(this));
        vipLayout = rootView.findViewById(R.id.rl_vip);
        vipLayout.setOnClickListener(new VipCenterOpenClickListener(this));
        userInfoLayout = rootView.findViewById(R.id.ll_user_info);
        userInfoLayout.setOnClickListener(new VipPurchaseClickListener(this));
        settingView = rootView.findViewById(R.id.iv_setting);
        settingView.setOnClickListener(new SettingsClickListener(this));
        manageText = (TextView) rootView.findViewById(R.id.tv_manage);

        headImage = (ImageView) rootView.findViewById(R.id.iv_headimg);
        headImage.setOnClickListener(new AntiBanClickListener(this));
        vipIcon = (ImageView) rootView.findViewById(R.id.iv_vip_icon);
        nameView = (TextView) rootView.findViewById(R.id.tv_name);

        webLayout = rootView.findViewById(R.id.rl_web);
        webLayout.setOnClickListener(this);
        scanLayout = rootView.findViewById(R.id.rl_scan);
        scanLayout.setOnClickListener(this);
        agentLayout = rootView.findViewById(R.id.rl_zhaoshangjiameng);
        agentLayout.setOnClickListener(this);


        exportRecordLayout = rootView.findViewById(R.id.rl_export_record);
        exportRecordLayout.setOnClickListener(this);
        saleLayout = rootView.findViewById(R.id.rl_sale);
        saleLayout.setOnClickListener(this);
        contactPrefixLayout = rootView.findViewById(R.id.rl_contact_prefix);
        contactPrefixLayout.setOnClickListener(this);
        contactClearLayout = rootView.findViewById(R.id.rl_contact_clear);
        contactClearLayout.setOnClickListener(this);
        contactManagerLayout = rootView.findViewById(R.id.rl_contact_manager);
        contactManagerLayout.setOnClickListener(this);
        // Agent info is requested on every view creation of a signed-in user (the request sends
        // the session user's id). The result is handled by AgentInfoCallback.
        if (UserSession.isLoggedIn()) new Api().getAgentInfo(new AgentInfoCallback(this));
        // Fills the header right away. onResume also calls it, so on first display it runs twice.
        refreshUserInfo();
    }
}
