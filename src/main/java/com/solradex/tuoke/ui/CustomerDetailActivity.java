/*
 * Shows one customer's card and their follow-up history, and lets the user add follow-ups.
 * onCreate reads the CustomerDO passed under "EXTRA_CUSTOMERDO" and binds it with
 * showCustomerInfo. It then loads follow records with loadFollowRecords and runs syncCallLogs,
 * which reads the phone's call log for the customer's number (asking for READ_CALL_LOG first if
 * needed) and passes it to uploadCallLogs. uploadCallLogs drops calls already stored as DIAL
 * records and uploads the rest as comma-joined strings. The fields are public and are handed,
 * through this activity, to external listener classes; pageIndex, footerView and followAdapter
 * carry the paging state between loads.
 */
package com.solradex.tuoke.ui;

import app.base.user.UserSession;
import app.common.base.PermissionHelper;
import app.common.base.permission.PermissionCallback;
import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import app.base.common.dialog.LoadingDialog;
import app.base.helper.util.AccountUtils;
import app.ui.listener.CustomerDeletePromptListener;
import app.ui.listener.CustomerDetailFinishListener;
import app.ui.listener.CustomerDetailListener;
import app.ui.listener.CustomerDetailLoadMoreListener;
import app.ui.listener.CustomerDetailRefreshListener;
import app.ui.listener.CustomerDetailScrollListener;
import app.ui.listener.CustomerMenuClickListener;
import app.ui.listener.DialPermissionCallback;
import app.ui.listener.TalkRecordUploadCallback;
import app.customer.dialogs.AddFollowDialog;
import app.customer.dialogs.EditCommentDialog;
import app.customer.dialogs.SendSmsDialog;
import app.phone.CallHelper;
import app.phone.CallLogPermissionCallback;
import app.phone.UserInfoManager;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.blulioncn.assemble.views.FlowLayout;
import com.blulioncn.assemble.widget.RefreshFooterView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CallLogDO;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.api.CustomerTagDO;
import com.solradex.tuoke.api.FollowRecordDO;
import com.solradex.tuoke.api.FollowRecordPageResultDO;
import com.solradex.tuoke.ui.widget.ImagesLayout;
import com.solradex.tuoke.ui.widget.TagView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 客户详情页面
 */
public class CustomerDetailActivity extends AppCompatActivity implements View.OnClickListener {

    //当前activity上下文
    public CustomerDetailActivity activityContext;
    /**
     * Assigned when the object is constructed, before onCreate runs, whereas activityContext is
     * only set inside onCreate; both point at this activity.
     */
    public Context context = this;

    //加载框
    public LoadingDialog loadingDialog;

    //标题
    public TextView titleView;

    //分享
    public View shareButton;

    //写跟进按钮
    public View writeButton;
    //拨打电话
    public View callButton;

    //发送短信
    public View smsButton;

    //添加微信
    public View wechatButton;

    //当前客户
    public CustomerDO customer;

    //客户姓名
    public TextView nameView;

    //公司
    public TextView companyView;

    //电话
    public TextView phoneView;

    //email
    public TextView emailView;

    //地址
    public TextView addressView;

    //标签视图
    public FlowLayout tagLayout;

    //下拉刷新
    public SwipeRefreshLayout refreshLayout;

    //滚动
    public NestedScrollView scrollView;

    //跟进跟进记录列表
    public RecyclerView recordList;

    //内部适配器
    public FollowAdapter followAdapter;

    //footerView
    public RefreshFooterView footerView;

    //删除按钮
    public View deleteButton;

    //默认参数
    public static final int DEFAULT_ARG = 0;

    //添加跟进按钮
    public View addRecordButton;

    //日历
    public Calendar calendar = Calendar.getInstance(Locale.CHINA);

    //简单的日历格式
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    //页码
    public int pageIndex = DEFAULT_ARG;

    //返回页面时是否重新同步通话记录
    public boolean pendingPermissionCheck = false;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first.
        setContentView(R.layout.activity_customer_detail);

        ToastUtil.init(this);

        activityContext = this;

        //获取intent传递的顾客
         customer = (CustomerDO) getIntent().getSerializableExtra("EXTRA_CUSTOMERDO");

         //加载框
        this.loadingDialog = new LoadingDialog(this);

        //返回
        findViewById(R.id.iv_back).setOnClickListener(new CustomerDetailFinishListener(this));

        //菜单
        findViewById(R.id.iv_menu).setOnClickListener(new CustomerMenuClickListener(this));

        //标题
        titleView = findViewById(R.id.tv_title);
        titleView.setText("智能名片");

        //删除
        deleteButton = findViewById(R.id.btn_delete);
        // Delete, back, menu, pull-to-refresh, scroll and load-more are each handled by a separate
        // listener class that receives this activity.
        deleteButton.setOnClickListener(new CustomerDeletePromptListener(this));

        //下拉刷新
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new CustomerDetailRefreshListener(this));

        //下拉滚动
        scrollView = findViewById(R.id.nestedScrollView);
        //滚动监听
        scrollView.setOnScrollChangeListener(new CustomerDetailScrollListener(this));

        //recyclerView
        recordList = findViewById(R.id.recyclerview_follow_record);
        // A vertical LinearLayoutManager is set before the adapter so the list can lay out its
        // rows.
        recordList.setLayoutManager(new LinearLayoutManager(this));
        // FollowAdapter is an inner class, so its rows can reach this activity's dialogs through
        // getOuterActivity.
        followAdapter = new FollowAdapter(CustomerDetailActivity.this);
       //adapter
        recordList.setAdapter(followAdapter);

        //底部刷新footer，带点击加载
        footerView = findViewById(R.id.refreshFooterView);
        // loadFollowRecords later sets this footer to state 2 or 3, depending on whether more
        // pages remain.
        footerView.setOnViewClickListener(new CustomerDetailLoadMoreListener(this));

        //分享
       shareButton = findViewById(R.id.iv_share);
        // These buttons and addRecordButton all use this activity's onClick, which dispatches on
        // the view id.
        shareButton.setOnClickListener(this);

        //写跟进
        writeButton = findViewById(R.id.tv_write);
        writeButton.setOnClickListener(this);

        //打电话
        callButton = findViewById(R.id.tv_call_phone);
        callButton.setOnClickListener(this);

        //发短信
        smsButton = findViewById(R.id.tv_send_sms);
        smsButton.setOnClickListener(this);

        //添加微信
        wechatButton = findViewById(R.id.tv_add_wechat);
        wechatButton.setOnClickListener(this);

        nameView = findViewById(R.id.tv_name);
        companyView = findViewById(R.id.tv_company);
        phoneView = findViewById(R.id.tv_phone);
        emailView = findViewById(R.id.tv_email);
        addressView = findViewById(R.id.tv_address);

        tagLayout = findViewById(R.id.flowlayout_tags);

        //新增跟进
        addRecordButton = findViewById(R.id.iv_add_record);
        // All views are bound at this point. The three startup calls that follow all dereference
        // customer, so the intent must carry the extra.
        addRecordButton.setOnClickListener(this);
        //展示顾客信息
        showCustomerInfo();

        //加载客户跟进记录
        loadFollowRecords(false);
        //呼叫记录
        syncCallLogs();
    }

    //加载跟进记录，isRefresh为true时替换列表数据，否则追加
    public final void loadFollowRecords(final boolean isRefresh) {
        //调用方法联网获取顾客跟进（loadmore/refresh）
        new Api().fetchCustomerFollowRecord(String.valueOf(UserInfoManager.getInstance().getUserMapId()), String.valueOf(customer.id), pageIndex, new Api.Callback() {
            // Runs when a page of records arrives; the cast assumes the Api delivers a
            // FollowRecordPageResultDO for this call.
            @Override
            public void onSuccess(Object obj) {
                //得到分页数据
                FollowRecordPageResultDO resultPageDO = (FollowRecordPageResultDO) obj;
                loadingDialog.dismiss();
                // With pageIndex 2 and totalpage 2 the footer goes to state 3 (no more data); with
                // pageIndex 1 and totalpage 2 it goes to state 2. This method reads pageIndex but
                // never changes it, so moving to another page is up to the callers.
                if (pageIndex >= resultPageDO.totalpage) {
                    //没有更多数据
                    footerView.setState(3);
                } else {
                    //加载还有更多数据
                    footerView.setState(2);
                }
                //刷新页面（refresh将数据全部删除再加在，loadmore直接上次添加数据）
                if (isRefresh) {
                    // Refresh replaces the whole list; the add-follow flow uses this so a new
                    // record shows up.
                    followAdapter.setDataList(resultPageDO.list);
                } else {
                    // Load-more appends this page after the rows already shown.
                    followAdapter.addAll(resultPageDO.list);
                }
            }

            @Override
            public void onFial(int code, String msg) {
                // On failure only the dialog and a message change; the footer state and the list
                // stay as they were.
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }

        });
    }

    //上传呼叫记录.1根据userId，customerId获取客户拨号跟进列表。2遍历通话记录，并与跟进列表对比，有则添加到matchingList中。3将匹配的记录删除，上传剩余记录。
    public final void uploadCallLogs(List<CallLogDO> logs) {
        // With no calls to compare, the method returns without making any network request.
        if (logs == null || logs.size() == 0) {
            return;
        }
        // Collects the calls that already have a server record; it is final so the anonymous
        // callback can use it.
        final List<CallLogDO> matchingList = new ArrayList<>();
        // Fetches only DIAL follow records of this user for this customer, which is the type that
        // uploaded calls are checked against.
        new Api().fetchCustomerFollowRecordByCustomerIdAndFollowType(String.valueOf(UserInfoManager.getInstance().getUserMapId()), String.valueOf(customer.id), "DIAL", new Api.Callback() {
            @Override
            public void onSuccess(Object obj) {
                //获取客户跟进列表
                List<FollowRecordDO> followRecordDOS = (List<FollowRecordDO>) obj;
                //遍历Customer通话记录，并与followRecordDOS对比，有则添加到MatchingList
            for (CallLogDO logDO : logs) {
                // A call counts as already stored when its datetime string exactly equals some
                // record's follow_time. Calls with an empty datetime are never matched, so they
                // stay in the upload list.
                String logTime = logDO.datetime;
                if (TextUtils.isEmpty(logTime)) {
                    continue;
                }
                for (FollowRecordDO followRecordDO : followRecordDOS) {
                    String dbTime = followRecordDO.follow_time;
                    if (logTime.equals(dbTime)) {
                        matchingList.add(logDO);
                        // One match is enough, and the break keeps the same call from being added
                        // twice.
                        break;
                    }
                }
            }
                // The matches are removed only after the scan, which avoids a
                // ConcurrentModificationException, and they are removed from the list the caller
                // passed in.
                for (CallLogDO logDO : matchingList) {
                    logs.remove(logDO);
                }
                // If every call already had a record, there is nothing left to send.
                if (logs == null || logs.size() == 0) {
                    return;
                }
                //进行上传逻辑
                String customerId = String.valueOf(customer.id);

                // Builds three parallel strings in the same order, so position i in each one
                // describes the same call.
                StringBuilder durationSB = new StringBuilder();
                StringBuilder typeSB = new StringBuilder();
                StringBuilder dateSB = new StringBuilder();

                for (CallLogDO log : logs) {
                    durationSB.append(log.duration);
                    durationSB.append(",");
                    typeSB.append(log.type);
                    typeSB.append(",");
                    dateSB.append(log.datetime);
                    dateSB.append(",");
                }

                // Trims the trailing comma. For two calls with durations 30 and 45, durationSB is
                // "30,45,", lastIndexOf returns 5, and durations becomes "30,45". The list is
                // non-empty here, so each builder holds at least one comma.
                String dates = dateSB.substring(0, dateSB.lastIndexOf(","));
                String durations = durationSB.substring(0, durationSB.lastIndexOf(","));
                String types = typeSB.substring(0, typeSB.lastIndexOf(","));
                // The upload result goes to TalkRecordUploadCallback, which is built with this
                // anonymous callback object rather than with the activity.
                new Api().addCustomerDialsRecord( customerId, dates, durations, types, new TalkRecordUploadCallback(this));
            }

            @Override
            public void onFial(int code, String msg) {
                // If the existing records cannot be fetched, nothing is uploaded and only the
                // message is shown.
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Binds the customer's fields to the card and rebuilds the tag row from scratch, so calling it
     * again does not duplicate tags.
     */
    public final void showCustomerInfo() {
        //名字
        nameView.setText(customer.name);
        //公司
        companyView.setText(customer.company);
        //电话
        phoneView.setText(customer.phone);
        phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the number dials the current customer's phone through AccountUtils.
                AccountUtils.callPhone(activityContext, customer.phone);
            }
        });
        //邮箱
        emailView.setText(customer.email);
        //地址
        addressView.setText(customer.address);
        //重绘
        tagLayout.removeAllViews();
        // Converts 5dp to pixels for the bottom and left margins. One LayoutParams object is
        // shared by every tag added below.
        int padding = PermissionHelper.dpToPx(5.0F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = padding;
        layoutParams.leftMargin = padding;
        //默认标签
        List<CustomerTagDO> defaultTags = customer.defaut_tag_list;
        if (defaultTags != null) {
            for (CustomerTagDO tagName : defaultTags) {
                TagView tagView = new TagView(activityContext);
                tagView.type = 1;
                // Each field assignment on the TagView is followed by apply(), and the view is set
                // up by repeating that pattern.
                tagView.apply();
                tagView.text = tagName.tag_name;
                tagView.apply();
                tagView.selected = true;
                tagView.apply();
                tagView.apply();
                tagLayout.addView(tagView, layoutParams);
            }
        }
        //自定义标签
        List<CustomerTagDO> tagList = customer.tag_list;
        if (tagList != null) {
            for (CustomerTagDO tagName : tagList) {
                TagView tagView = new TagView(activityContext);
                tagView.type = 2;
                tagView.apply();
                tagView.text = tagName.tag_name;
                tagView.apply();
                tagView.selected = true;
                tagView.apply();
                tagView.apply();
                tagLayout.addView(tagView, layoutParams);
            }
        }

        // The type 3 tag is always added last, even when the customer has no tags, and its click
        // listener opens the tag editor.
        TagView addTagView = new TagView(activityContext);
        addTagView.type = 3;
        addTagView.apply();
        addTagView.text = "+添加标签";
        addTagView.apply();
        addTagView.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Default tags come first, then custom tags, combined in one ArrayList so they go
                // into the intent as a single extra.
                ArrayList<CustomerTagDO> allTags = new ArrayList<>();
                if (defaultTags != null) {
                    allTags.addAll(defaultTags);
                }
                if (tagList != null) {
                    allTags.addAll(tagList);
                }
                // This local variable shadows the activity's context field; both refer to this
                // activity.
                Context context = activityContext;
                int customerId = customer.id;
                //未登录时先去登录，否则跳转到添加标签页面
                if (!UserSession.isLogin()) {
                    ToastUtil.show("请先登录");
                    UserInfoManager.getInstance().login(context);
                } else {
                    // TagAddActivity receives the combined tags under "extra_tags" and the
                    // customer id under "extra_customerid".
                    Intent intent = new Intent(context, TagAddActivity.class);
                    intent.putExtra("extra_tags", allTags);
                    intent.putExtra("extra_customerid", customerId);
                    context.startActivity(intent);
                }
            }
        };
        addTagView.apply();
        addTagView.apply();
        tagLayout.addView(addTagView, layoutParams);

    }

    //同步呼叫记录
    public final void syncCallLogs() {
        // Runs only when there is a customer with a non-empty phone, because the call log is
        // queried by that number.
        if (customer != null && !TextUtils.isEmpty(customer.phone)) {
            //1首先检查权限
            if (PermissionHelper.checkPermission(activityContext, Manifest.permission.READ_CALL_LOG)) {
                //2如果已经允许了，查询与该客户的通话记录
                List<CallLogDO> list = CallHelper.getInstance().queryCallLogs(activityContext, customer.phone);
                //3呼叫记录上传
                uploadCallLogs(list);
            } else {
                //4否则弹出引导获取权限的dialog
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.title = "提示";
                dialog.message = "我们需要申请读取通话记录权限，用于获取您于客户的通话记录作为跟进记录进行展示，方便您在APP内查看客户的跟进记录，如拒绝则无法为您展示客户跟进记录！请知悉！";
                DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Refusing only closes the dialog; no permission request is made.
                        dialog.dismiss();
                    }
                };
                dialog.negativeText = "拒绝";
                dialog.negativeListener = listener1;

                DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //申请读取通话记录权限
                        CallHelper callHelper = CallHelper.getInstance();
                        CustomerDetailActivity activity = activityContext;
                        String phone = customer.phone;
                        CallHelper.CallCallback callback = new CallHelper.CallCallback() {
                            @Override
                            public void onSuccess(List<CallLogDO> logs) {
                                //获取通话记录
                                uploadCallLogs(logs);
                            }
                        };
                        // CallLogPermissionCallback receives the helper, the activity, the phone
                        // and the callback. Any logs reported through the callback go to
                        // uploadCallLogs, the same path used when permission was already granted.
                        PermissionHelper.PermissionUtils(activity, new CallLogPermissionCallback(callHelper, activity, phone, callback), Manifest.permission.READ_CALL_LOG);

                    }
                };
                dialog.positiveText = "去打开";
                dialog.positiveListener = listener2;
                dialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the share button only shows a toast.
        if (v.getId() == R.id.iv_share) {
            ToastUtil.show("分享");
        } else if (v.getId() == R.id.tv_write) {

        //书写跟进记录，点击时传递客户所含属性
            Intent intent = new Intent(this, CustomerDetailWriteActivity.class);
            // The write screen gets the same customer object, under the same extra key this screen
            // was opened with.
            intent.putExtra("EXTRA_CUSTOMERDO", customer);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_call_phone) {

            //拨打电话
            PermissionHelper.PermissionUtils(activityContext, new PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    // Once CALL_PHONE is granted, it is requested a second time with a
                    // DialPermissionCallback that receives this activity.
                    PermissionHelper.PermissionUtils(CustomerDetailActivity.this, new DialPermissionCallback(CustomerDetailActivity.this), Manifest.permission.CALL_PHONE);
                }

                @Override
                public void onPermissionDenied() {
                    // Denial only shows a toast.
                    ToastUtil.show("您拒绝权限，无法拨打电话");
                }
            }, Manifest.permission.CALL_PHONE);

        } else if (v.getId() == R.id.tv_send_sms) {
            //发送短信
            String phone = customer.phone;
            SendSmsDialog dialogS = new SendSmsDialog(activityContext);
            // The SMS dialog targets the customer's phone, and its result goes to a
            // CustomerDetailListener built with this activity.
            dialogS.phone = phone;
            dialogS.listener = new CustomerDetailListener(this);
            dialogS.show();
        } else if (v.getId() == R.id.tv_add_wechat) {

            //添加微信
            String phone = customer.phone;
            // The phone number is copied as the WeChat ID, and then WeChat is opened.
            PermissionHelper.copyText(activityContext, phone);
            ToastUtil.show("微信号已复制，请添加好友");
            ToastUtil.openWechat(activityContext);
        } else if (v.getId() == R.id.iv_add_record) {

            //添加跟进记录
            AddFollowDialog dialog = new AddFollowDialog(this);
            dialog.listener = new CustomerDetailFollowListener(this) {

                @Override
                public void onConfirm(AddFollowDialog dialog, String follow_time, String follow_type, String follow_comment, List<String> wechatList, ArrayList<String> takeSeeList, ArrayList<String> visitList) {
                    // Time and type are required; if either is empty, a toast is shown and the
                    // dialog stays open. Only the customer id, time, type and comment are passed
                    // to addFollowRecord; the three lists are not used here.
                    if (follow_time.isEmpty()) {
                        ToastUtil.show("跟进时间不能为空");
                        return;
                    }
                    if (follow_type.isEmpty()) {
                        ToastUtil.show("跟进方式不能为空");
                        return;
                    }
                    // The loading dialog is shown before the request and dismissed in both
                    // callbacks.
                    loadingDialog.show();
                    dialog.dismiss();
                    new Api().addFollowRecord(String.valueOf(customer.id), follow_time, follow_type, follow_comment, new Api.Callback() {
                        @Override
                        public void onSuccess(Object obj) {
                            loadingDialog.dismiss();
                            // Reloading with isRefresh true replaces the list so the new record
                            // appears; pageIndex is left unchanged.
                            loadFollowRecords(true);
                        }

                        @Override
                        public void onFial(int code, String msg) {
                            loadingDialog.dismiss();
                            ToastUtil.show(msg);
                        }
                    });
                }
            };
            dialog.show();

        }
    }

    /**
     * Target of the add-follow menu (AddFollowDialog): its rows open the add screens for outer's
     * customer.
     */
    public abstract static class CustomerDetailFollowListener implements AddFollowDialog.FollowDialogListener {
        /**
         * The activity this listener belongs to. The anonymous subclass in onClick uses the
         * enclosing activity's fields directly instead.
         */
        public final CustomerDetailActivity outer;

        public CustomerDetailFollowListener(CustomerDetailActivity outer) {
            this.outer = outer;
        }

        /**
         * Receives the values entered in AddFollowDialog; the subclass in onClick checks the time
         * and type and then submits the record.
         */
        public abstract void onConfirm(AddFollowDialog dialog, String follow_time, String follow_type, String follow_comment, List<String> wechatList, ArrayList<String> takeSeeList, ArrayList<String> visitList);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // When the flag is set, the call-log sync runs once on return to this screen and the flag
        // is cleared, so later restarts skip it.
        if (pendingPermissionCheck) {
            syncCallLogs();
            pendingPermissionCheck = false;
        }
    }


    /**
     * Renders follow records with a row layout per follow_type. getItemViewType maps the type
     * string to a number, onCreateViewHolder picks the layout and holder class from that number,
     * and onBindItemHolder fills each holder according to its class.
     */
    public class FollowAdapter extends ListBaseAdapter<FollowRecordDO> {
        public FollowAdapter(Context context) {
            super(context);
        }

        //弹出编辑跟进备注的对话框
        public void showEditCommentDialog(FollowAdapter followAdapter, int id, String comment) {
            // The dialog is created on the activity, reached through getOuterActivity. The id
            // passed in is the follow record's id, stored in the dialog's customerId field.
            EditCommentDialog commentDialog = new EditCommentDialog(followAdapter.getOuterActivity().activityContext);
            commentDialog.comment = comment;
            commentDialog.customerId = id;
            commentDialog.show();

        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Every branch sets the time, the comment (hidden when empty) and an edit-comment
            // click, then fills the fields specific to that follow type.
            final FollowRecordDO item = dataList.get(position);
            if (holder instanceof DialRecordViewHolder) {
                ((TextView) holder.getView(R.id.tv_follow_time)).setText(item.follow_time);
                final TextView commentView = ((TextView) holder.getView(R.id.tv_follow_comment));
                commentView.setText(item.follow_comment);
                // GONE is used rather than INVISIBLE, so an empty comment takes up no space.
                commentView.setVisibility(TextUtils.isEmpty(item.follow_comment) ? View.GONE : View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_edit_comment)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the text currently shown in the row to the editor.
                        String comment = commentView.getText().toString();
                        showEditCommentDialog(FollowAdapter.this, item.id, comment);
                    }
                });
                ((TextView) holder.getView(R.id.tv_dial_type)).setText(item.getDialType());

                ((TextView) holder.getView(R.id.tv_dial_time)).setText(AccountUtils.formatDuration(item.dial_seconds));
            } else if (holder instanceof SmsRecordViewHolder) {
                ((TextView) holder.getView(R.id.tv_follow_time)).setText(item.follow_time);
                final TextView commentView = ((TextView) holder.getView(R.id.tv_follow_comment));
                commentView.setText(item.follow_comment);
                commentView.setVisibility(TextUtils.isEmpty(item.follow_comment) ? View.GONE : View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_edit_comment)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String comment = commentView.getText().toString();
                        showEditCommentDialog(FollowAdapter.this, item.id, comment);
                    }
                });
                ((TextView) holder.getView(R.id.tv_sms_content)).setText(item.getSms_content());
            } else if (holder instanceof WechatRecordViewHolder) {
                ((TextView) holder.getView(R.id.tv_follow_time)).setText(item.follow_time);
                final TextView commentView = ((TextView) holder.getView(R.id.tv_follow_comment));
                commentView.setText(item.follow_comment);
                commentView.setVisibility(TextUtils.isEmpty(item.follow_comment) ? View.GONE : View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_edit_comment)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String comment = commentView.getText().toString();
                        showEditCommentDialog(FollowAdapter.this, item.id, comment);
                    }
                });
                ((ImagesLayout) holder.getView(R.id.imagesLayout)).setImages(item.wechat_screenshots);
            } else if (holder instanceof TakeSeeRecordViewHolder) {
                ((TextView) holder.getView(R.id.tv_follow_time)).setText(item.follow_time);
                final TextView commentView = ((TextView) holder.getView(R.id.tv_follow_comment));
                commentView.setText(item.follow_comment);
                commentView.setVisibility(TextUtils.isEmpty(item.follow_comment) ? View.GONE : View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_edit_comment)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String comment = commentView.getText().toString();
                        showEditCommentDialog(FollowAdapter.this, item.id, comment);
                    }
                });
                ((TextView) holder.getView(R.id.tv_take_see_address)).setText(item.take_see_address);
                ((ImagesLayout) holder.getView(R.id.imagesLayout)).setImages(item.take_see_photos);
            } else if (holder instanceof VisitRecordViewHolder) {
                ((TextView) holder.getView(R.id.tv_follow_time)).setText(item.follow_time);
                final TextView commentView = ((TextView) holder.getView(R.id.tv_follow_comment));
                commentView.setText(item.follow_comment);
                commentView.setVisibility(TextUtils.isEmpty(item.follow_comment) ? View.GONE : View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_edit_comment)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String comment = commentView.getText().toString();
                        showEditCommentDialog(FollowAdapter.this, item.id, comment);
                    }
                });
                ((TextView) holder.getView(R.id.tv_visit_address)).setText(item.visit_address);
                ((ImagesLayout) holder.getView(R.id.imagesLayout)).setImages(item.visit_photos);
            }
        }

        @Override
        public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // This number-to-layout mapping must match getItemViewType: 1 dial, 2 SMS, 3 visit, 4
            // take-see, 5 WeChat.
            if (1 == viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_follow_dial, parent, false);
                return new DialRecordViewHolder(view);
            }
            if (2 == viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_follow_sms, parent, false);
                return new SmsRecordViewHolder(view);
            }
            if (5 == viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_follow_wechat, parent, false);
                return new WechatRecordViewHolder(view);
            }
            if (3 == viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_follow_visit, parent, false);
                return new VisitRecordViewHolder(view);
            }
            if (4 == viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_follow_take_see, parent, false);
                return new TakeSeeRecordViewHolder(view);
            }
            // Any other type, including -1 for an unknown follow_type, gets an empty plain View.
            // It matches no branch in onBindItemHolder, so nothing is bound to it.
            return new SuperViewHolder(new View(parent.getContext()));
        }

        @Override
        public int getItemViewType(int position) {
            // For example, a record with follow_type "VISIT" returns 3 and is inflated with
            // item_follow_visit.
            FollowRecordDO item = dataList.get(position);
            if ("DIAL".equals(item.follow_type)) {
                return 1;
            } else if ("SMS".equals(item.follow_type)) {
                return 2;
            } else if ("WECHAT".equals(item.follow_type)) {
                return 5;
            } else if ("TAKE_SEE".equals(item.follow_type)) {
                return 4;
            } else if ("VISIT".equals(item.follow_type)) {
                return 3;
            }
                return -1;
        }

        @Override
        public int getLayoutId() {
            // This adapter inflates its rows in onCreateViewHolder and does not use this value
            // itself.
            return 0;
        }

        /**
         * Lets showEditCommentDialog reach the enclosing activity from an adapter reference.
         */
        private CustomerDetailActivity getOuterActivity() {
            return CustomerDetailActivity.this;
        }

        /**
         * The holder classes add nothing to SuperViewHolder; their class alone tells
         * onBindItemHolder which fields to fill.
         */
        public class WechatRecordViewHolder extends SuperViewHolder {
            public WechatRecordViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        public class VisitRecordViewHolder extends SuperViewHolder {
            public VisitRecordViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        public class TakeSeeRecordViewHolder extends SuperViewHolder {

            public TakeSeeRecordViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        public class SmsRecordViewHolder extends SuperViewHolder {

            public SmsRecordViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        public class DialRecordViewHolder extends SuperViewHolder {
            public DialRecordViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
