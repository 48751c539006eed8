/*
 * Shows a list of operators, each a name and telephone, passed in through the launching Intent,
 * and lets the user tick some or all of them and then act on them from a menu. onCreate binds the
 * views and builds a ChooseOperatorAdapt over the passed list, or shows the empty layout when
 * there is none. onClick handles the back button, the select-all toggle and the confirm button,
 * which opens a MenuDialog. Its callbacks export to Excel, batch-add customers, import contacts,
 * start auto-dialing, send SMS or add WeChat contacts. Each callback is gated on login or VIP
 * status and builds its payload from the operators field rather than from the adapter's data.
 */
package com.solradex.tuoke.ui;

import app.base.helper.util.AccountUtils;
import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import app.base.common.dialog.LoadingDialog;
import app.base.user.UserSession;
import app.ui.autodial.listener.dialog.AutoDialDialog;
import app.customer.dialogs.MenuDialog;
import app.customer.dialogs.VipDialog;
import app.phone.ExcelExporter;
import app.phone.UserInfoManager;
import app.ui.listener.OperatorChoiceBatchFollowCallback;
import app.ui.listener.ChooseOperatorClickListener;
import app.ui.listener.DialTaskCreator;
import app.ui.listener.MobileFileUploadCallback;
import app.ui.listener.OperatorCheckListener;
import app.ui.listener.OperatorSelectListener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.api.OperatorsDO;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.ui.autodial.DialingActivity;
import com.solradex.tuoke.util.ContactManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MobileSearchDetailActivity extends AppCompatActivity implements View.OnClickListener {


    public ImageView backIcon;
    public TextView chooseCountView;
    public RecyclerView operatorList;
    public TextView confirmView;
    public TextView allChooseText;
    public ImageView allChooseIcon;

    public RelativeLayout allChooseLayout;

    public RelativeLayout emptyLayout;
    public LoadingDialog progressDialog;
    /**
     * Stays null when the Intent carried no operators, because onCreate only builds the adapter in
     * the non-empty branch.
     */
    public ChooseOperatorAdapt adapter;
    /**
     * Read by every menu action as its source of rows; it starts empty and no code in this class
     * adds to it.
     */
    public List<OperatorsDO> operators = new ArrayList<>();

    /**
     * Decides only the select-all label and icon; whether items end up checked or unchecked is
     * worked out separately by counting in onClick.
     */
    public boolean allChecked =false;

    /**
     * Set to this in onCreate so the anonymous menu callbacks can build dialogs and the
     * DialingActivity Intent without qualifying the outer class.
     */
    public Context context;


    /**
     * Binds one OperatorsDO per row of item_operators, showing name and telephone and a check icon
     * that mirrors the item's isChecked flag.
     */
    public static class ChooseOperatorAdapt extends BaseQuickAdapter<OperatorsDO, BaseViewHolder> {


        /**
         * Assigned by the activity after construction; the select-all code casts it to
         * OperatorSelectListener, so any other implementation would throw ClassCastException
         * there.
         */
        public SelectionListener listener;


        public ChooseOperatorAdapt(@Nullable List<OperatorsDO> data) {
            super(R.layout.item_operators, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperatorsDO item) {
            // indexOf matches by equals and returns the first match, so duplicate-equal items
            // share one position; it falls back to -1 when the item is null or the data is empty.
            int position=item!=null&&!getData().isEmpty()?getData().indexOf(item):-1;
            RelativeLayout checkPart = helper.findView(R.id.rl_check_contact);
            TextView nameText = helper.findView(R.id.tv_operator_name);
            TextView phoneText = helper.findView(R.id.tv_operator_phone);
            ImageView chooseIcon = helper.findView(R.id.iv_choose_type);
            nameText.setText(item.name);
            phoneText.setText(item.telephone);
            phoneText.setOnClickListener(new ChooseOperatorClickListener(this,item.telephone));
            // The icon is recomputed from isChecked on every bind, so code that flips the flags
            // must call notifyDataSetChanged for rows to update.
            if (!item.isChecked){
                chooseIcon.setImageDrawable(getContext().getDrawable(R.drawable.selected_icon_off));
            }else{
                chooseIcon.setImageDrawable(getContext().getDrawable(R.drawable.selected_icon_on));
            }

            // The check listener gets the adapter, the item and its position, so a tap on the
            // row's check area can change that item's state.
            checkPart.setOnClickListener(new OperatorCheckListener(this,item,position));

        }

        public interface SelectionListener {
            void onOperatorsChosen(List<OperatorsDO> list);
        }



    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.initWindow(this);
        context = this;
        setContentView(R.layout.activity_mobile_search_detail);
        progressDialog = new LoadingDialog(this);
        allChooseLayout = findViewById(R.id.rl_all_choose);

        emptyLayout = findViewById(R.id.rl_operator_none);
        chooseCountView = findViewById(R.id.tv_choose_count);
        operatorList = findViewById(R.id.rv_operator_list);
        confirmView = findViewById(R.id.tv_confirm);
        allChooseText = findViewById(R.id.tv_all_choose);
        allChooseIcon = findViewById(R.id.iv_all_choose);
        backIcon = findViewById(R.id.iv_choose_back);
        backIcon.setOnClickListener(this);
        allChooseText.setOnClickListener(this);
        allChooseIcon.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // The list is read from the serializable extra "operatorsDOS" with an unchecked cast; a
        // null or empty list leads to the else branch.
        List<OperatorsDO> operatorsDOS = (List<OperatorsDO>) getIntent().getSerializableExtra("operatorsDOS");
        if (operatorsDOS != null && operatorsDOS.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            allChooseLayout.setVisibility(View.VISIBLE);
            adapter = new ChooseOperatorAdapt(operatorsDOS);
            operatorList.setLayoutManager(new LinearLayoutManager(this));

            operatorList.setAdapter(adapter);

            // Set after setAdapter; the select-all branch later calls this listener
            // unconditionally with the full data list.
            adapter.listener = new OperatorSelectListener(this);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            allChooseLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.iv_choose_back: {
                finish();
                break;
            }


            // The icon and the text share one toggle so that either tap does the same work.
            case R.id.iv_all_choose:
            case R.id.tv_all_choose:{
                // The flag flips before anything else and picks the label and icon for the new
                // state.
                allChecked=!allChecked;
                if (allChecked){
                    allChooseText.setText("取消全选");

                    allChooseIcon.setImageDrawable(getDrawable(R.drawable.selected_icon_on));
                }else{
                    allChooseText.setText("全选");

                    allChooseIcon.setImageDrawable(getDrawable(R.drawable.selected_icon_off));

                }
                ChooseOperatorAdapt chooseOperatorAdapt = this.adapter;
                // Throws NullPointerException if the adapter was never built, which happens only
                // when the Intent's list was null or empty.
                Objects.requireNonNull(chooseOperatorAdapt);
                List<OperatorsDO> result = new ArrayList<>();
                int chosen = 0;
                // Unchecked items are turned on and already-checked ones are counted; for example
                // with 3 items of which 1 is checked, chosen ends at 1 and all 3 become checked.
                for (OperatorsDO entity:chooseOperatorAdapt.getData()){
                    if (!entity.isChecked){
                        entity.isChecked = true;
                    }else{
                        chosen++;
                    }
                    result.add(entity);
                }
                // everything was already checked, so toggle all off
                if (chosen==chooseOperatorAdapt.getData().size()){

                    // Reached when every item was checked before the tap, e.g. 3 of 3, so the list
                    // is rebuilt with all flags off; an empty list also lands here since 0 equals
                    // 0.
                    result.clear();
                    for (OperatorsDO entity:chooseOperatorAdapt.getData()){
                            entity.isChecked = false;
                        result.add(entity);
                    }
                }
                chooseOperatorAdapt.setList(result);
                // After the redraw, the listener is handed the full data list, with its current
                // flags, as the chosen set.
                chooseOperatorAdapt.notifyDataSetChanged();


                ((OperatorSelectListener) chooseOperatorAdapt.listener).onOperatorsChosen(chooseOperatorAdapt.getData());




                break;
            }

            case R.id.tv_confirm: {
                // The menu's actions are wired as an anonymous MenuAction so each can reach the
                // activity's fields and views.
                MenuDialog menuDialog = new MenuDialog(this);
                menuDialog.menuAction = new MenuDialog.MenuAction() {
                    @Override
                    public void exportExcel() {
                        // Users without the VIP feature get a VipDialog and nothing else happens;
                        // the same gate opens most of the actions below.
                        if (!UserInfoManager.getInstance().canUseVipFeature()) {
                            new VipDialog(context).show();
                            return;
                        }

                        String prefix = ToastUtil.getFilePrefix(MobileSearchDetailActivity.this);
                        // The file name is the prefix, an underscore and the current time in
                        // milliseconds, so repeated exports get distinct paths.
                        String filePath = ExcelExporter.buildExcelFilePath(AccountUtils.join(prefix,"_").append(System.currentTimeMillis()).toString());
                        // Each row holds name then telephone, matching the order of the two
                        // headers.
                        ArrayList rows = new ArrayList<>();
                        String[] headers = {"联系人", "电话"};
                        for (OperatorsDO operatorsDO : operators) {
                            ArrayList row = new ArrayList<>();
                            row.add(operatorsDO.name);
                            row.add(operatorsDO.telephone);
                            rows.add(row);
                        }
                        // A separate loading dialog is shown and passed to the upload callback
                        // together with the activity.
                        LoadingDialog loadingDialog = new LoadingDialog(MobileSearchDetailActivity.this);
                        loadingDialog.showLoading("正在导出");
                        ExcelExporter.exportExcel(headers, rows,
                                filePath, new MobileFileUploadCallback(MobileSearchDetailActivity.this, loadingDialog));
                    }

                    @Override
                    public void addCustomer() {
                        if (!UserInfoManager.getInstance().canUseVipFeature()) {
                            new VipDialog(context).show();
                            return;
                        }
                        ArrayList<CustomerDO> customerDOS = new ArrayList<>();
                        for (OperatorsDO operatorsDO : operators) {
                            CustomerDO customerDO = new CustomerDO();
                            // Every new customer is tagged with the current user's map id before
                            // the batch call.
                            customerDO.user_map_id = UserInfoManager.getInstance().getUserMapId();
                            customerDO.name = operatorsDO.name;
                            customerDO.phone = operatorsDO.telephone;

                            customerDOS.add(customerDO);
                        }
                        // The batch request is built over progressDialog and reports to
                        // OperatorChoiceBatchFollowCallback.
                        AccountUtils.getApi(progressDialog).batchAddCustomer(customerDOS,new OperatorChoiceBatchFollowCallback(MobileSearchDetailActivity.this));

                    }

                    @Override
                    public void importToContact() {
                        if (!UserInfoManager.getInstance().canUseVipFeature()) {
                            new VipDialog(context).show();
                            return;
                        }
                        // Declared final so the success callback can read its size for the
                        // message.
                        final ArrayList<ContactManager.Contact> savedContacts = new ArrayList<>();
                        for (OperatorsDO operatorsDO : operators) {
                            savedContacts.add(new ContactManager.Contact(operatorsDO.name, operatorsDO.telephone));
                        }
                        // Nothing is imported and no dialog appears when there are no operators.
                        if (savedContacts.size() > 0) {
                            ContactManager.getInstance().importContacts(MobileSearchDetailActivity.this, savedContacts, new ContactManager.ImportCallback() {
                                @Override
                                public void onSuccess() {
                                    ConfirmDialog confirmDialog = new ConfirmDialog(MobileSearchDetailActivity.this);
                                    confirmDialog.title = "提示";

                                    // The message embeds the number of contacts that were sent for
                                    // import.
                                    confirmDialog.message = AccountUtils.startWith("成功导入通讯录：").append(savedContacts.size()).append("个联系人！").toString();
                                    DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    };
                                    confirmDialog.positiveText = "确定";
                                    confirmDialog.positiveListener = confirmListener;
                                    confirmDialog.show();
                                }

                                @Override
                                public void onFail(String msg) {
                                    ToastUtil.show(msg);
                                }
                            });
                        }
                    }

                    @Override
                    public void autoDial() {
                        // Login is checked before VIP; unlike the other actions, a non-VIP user is
                        // sent to the VIP center page rather than shown a VipDialog.
                        if (!UserSession.isLoggedIn()) {
                            UserInfoManager.getInstance().login(MobileSearchDetailActivity.this);
                            return;
                        }
                        if (!UserInfoManager.getInstance().canUseVipFeature()) {
                            VipCenterActivity.openVipCenter(MobileSearchDetailActivity.this);
                            return;
                        }
                        // A registered static callback on DialingActivity means records are fed to
                        // it directly; otherwise the auto-dial dialog is shown.
                        if (DialingActivity.dialRecordsCallback != null) {
                            ArrayList<DialRecordEntity> entities = new ArrayList<>();
                            for (OperatorsDO operatorsDO : operators) {
                                String phone1 = operatorsDO.telephone;


                                String name1 = operatorsDO.name;
                                if (!TextUtils.isEmpty(phone1)) {
                                    // One telephone string can hold several numbers separated by
                                    // ";", and each becomes its own record with the same name, so
                                    // "A;B" gives two records.
                                    String[] split = phone1.split(";");
                                    for (String s : split) {
                                        DialRecordEntity dialRecordEntity = new DialRecordEntity();
                                        dialRecordEntity.setName(name1);
                                        dialRecordEntity.setPhone(s);

                                        entities.add(dialRecordEntity);
                                    }
                                }
                            }
                            // The dialing screen is started first and then handed the records
                            // through its static callback.
                            startActivity(new Intent(context, DialingActivity.class));

                            DialingActivity.dialRecordsCallback.onDialRecords(entities);
                            return;
                        }
                        // The dialog's listener is a DialTaskCreator tied to this activity, which
                        // receives whatever the dialog produces.
                        AutoDialDialog autoDialDialog = new AutoDialDialog(MobileSearchDetailActivity.this);
                        autoDialDialog.listener = new DialTaskCreator(MobileSearchDetailActivity.this);
                        autoDialDialog.show();


                    }

                    @Override
                    public void sendMessage() {
                        if (!UserInfoManager.getInstance().canUseVipFeature()) {
                            new VipDialog(context).show();
                            return;
                        }
                        ArrayList<SendSMSActivity.PhoneEntity> entities = new ArrayList<>();
                        for (OperatorsDO operatorsDO : operators) {
                            String realName = operatorsDO.name;
                            String phone = operatorsDO.telephone;
                            // Entries whose whole string starts with "0" are skipped outright;
                            // inside a kept entry each ";" part starting with "0" is also dropped,
                            // so "A;0B" keeps only A.
                            if (!TextUtils.isEmpty(phone)&&!phone.startsWith("0"))
                            {

                                    String[] split = phone.split(";");
                                    for (String s : split) {
                                        if (!s.startsWith("0"))
                                        AccountUtils.addPhoneEntity(realName, s, entities);
                                    }
                            }

                        }
                        // The SMS screen is opened even when filtering left the list empty.
                        SendSMSActivity.start(MobileSearchDetailActivity.this, entities);
                    }

                    @Override
                    public void addWechat() {

                        if (!UserInfoManager.getInstance().canUseVipFeature()) {
                            new VipDialog(context).show();
                            return;
                        }
                        ArrayList<AutoAddWechatActivity.WechatEntity> entities = new ArrayList<>();
                        for (OperatorsDO operatorsDO : operators) {
                            String realName = operatorsDO.name;
                            String phone = operatorsDO.telephone;
                            // The same "0" filter as for SMS applies, both to the whole string and
                            // to each ";" part.
                            if (!TextUtils.isEmpty(phone)&&!phone.startsWith("0"))
                            {
                                String[] split = phone.split(";");
                                for (String s : split) {
                                    if (!s.startsWith("0"))
                                    entities.add(new AutoAddWechatActivity.WechatEntity(realName, s));
                                }
                            }

                        }
                        // The WeChat screen gets one entity per surviving name and number pair.
                        AutoAddWechatActivity.launch(MobileSearchDetailActivity.this, entities);


                    }
                };
                menuDialog.show();
                break;
            }

        }
    }
}
