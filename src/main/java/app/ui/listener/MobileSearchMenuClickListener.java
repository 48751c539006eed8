/*
 * Opens a MenuDialog of bulk actions for the phone-number search results in
 * MobileSearchDetaiNewActivity. Each action is a method of an anonymous MenuAction and works on
 * the adapter's selected OperatorsDO rows, except exportExcel, which exports everything matching
 * the activity's searchParam. Every action first checks a VIP permission through UserInfoManager
 * and shows a VipDialog instead when it is missing: addCustomer checks canUseVipFeature, the
 * others canUseUserVip. A telephone field may hold several numbers joined by ';', which autoDial,
 * sendMessage and addWechat split apart.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.crm.core.db.DatabaseManager;
import app.phone.UserInfoManager;
import app.ui.autodial.listener.dialog.AutoDialDialog;
import app.helper.CommonHelper;
import app.common.base.widget.DownloadDialog;
import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import app.customer.dialogs.MenuDialog;
import app.customer.dialogs.VipDialog;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.api.OperatorsDO;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialTaskEntity;
import com.solradex.tuoke.ui.AutoAddWechatActivity;
import com.solradex.tuoke.ui.MobileSearchDetaiNewActivity;
import com.solradex.tuoke.ui.SendSMSActivity;
import com.solradex.tuoke.ui.autodial.DialingActivity;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;
import com.solradex.tuoke.util.ContactManager;

import java.util.ArrayList;

public class MobileSearchMenuClickListener implements View.OnClickListener {
    public final MobileSearchDetaiNewActivity activity;

    public MobileSearchMenuClickListener(MobileSearchDetaiNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new dialog and a new action object are built on every click, so nothing carries over
        // from one click to the next.
        MenuDialog dialog = new MenuDialog(activity.self);
        dialog.menuAction = new MenuDialog.MenuAction() {

            @Override
            public void exportExcel() {
                if (!UserInfoManager.getInstance().canUseUserVip()){
                    new VipDialog(activity.self).show();
                }else {
                    // The export covers the whole search, not the selection. Every searchParam
                    // field is sent, and ExportExcelCallback gets the progress dialog along with
                    // the activity.
                    DownloadDialog exportDialog = new DownloadDialog(activity);
                    exportDialog.messageText.setText("正在导出全部数据.... 请勿中断");
                    exportDialog.show();
                    new Api().exportMobileSearch(activity.searchParam.startCode, activity.searchParam.midCode, activity.searchParam.city_code,
                            activity.searchParam.province_code, activity.searchParam.endCode, activity.searchParam.crop, activity.searchParam.mobileContains,
                            new ExportExcelCallback(activity, exportDialog));
                }
            }

            @Override
            public void addCustomer() {
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    new VipDialog(activity).show();
                } else {
                    ArrayList<OperatorsDO> entities = (ArrayList) activity.adapter.getSelectedItems();
                    // An empty selection stops here with a toast, before the shared loading dialog
                    // is shown.
                    if (entities.size() == 0) {
                        ToastUtil.show("请选择数据");
                        return;
                    }
                    activity.loadingDialog.show();
                    ArrayList<CustomerDO> customerDOList = new ArrayList<>();
                    // Each selected row gives one CustomerDO, and the whole list goes out in a
                    // single batchAddCustomer request.
                    for (OperatorsDO entity : entities) {
                        CustomerDO customerDO = new CustomerDO();
                        customerDO.user_map_id = UserInfoManager.getInstance().getUserMapId();
                        // Only name and phone come from the row. The full telephone string, with
                        // any ';'-joined numbers, goes into one customer.
                        customerDO.name = entity.name;
                        customerDO.phone = entity.telephone;
                        customerDOList.add(customerDO);
                    }
                    // The loading dialog shown above is not dismissed here; MobileSearchBatchFollowCallback
                    // receives the result.
                    new Api().batchAddCustomer(customerDOList, new MobileSearchBatchFollowCallback(activity));
                }
            }

            @Override
            public void importToContact() {
                if (!UserInfoManager.getInstance().canUseUserVip()) {
                    new VipDialog(activity.self).show();
                } else {
                    ArrayList<OperatorsDO> entities = (ArrayList) activity.adapter.getSelectedItems();
                    if (entities.size() == 0) {
                        ToastUtil.show("请选择数据");
                        return;
                    }
                    ArrayList<ContactManager.Contact> contactList = new ArrayList<>();
                    for (OperatorsDO entity : entities) {
                        // Each row becomes one contact holding its full telephone string; it is
                        // not split.
                        contactList.add(new ContactManager.Contact(entity.name, entity.telephone));
                    }
                    if (contactList.size() > 0) {
                        // This action uses its own LoadingDialog rather than the activity's, and
                        // both callback paths dismiss it first.
                        LoadingDialog dialog = new LoadingDialog(activity.self);
                        dialog.show();
                        ContactManager.getInstance().importContacts(activity.self,
                                contactList, new ContactManager.AddContactCallback() {
                                    @Override
                                    public void onSuccess() {
                                        // The loading dialog is closed before the confirm dialog
                                        // opens, so the two are never shown together.
                                        dialog.dismiss();
                                        ConfirmDialog confirmDialog = new ConfirmDialog(activity.self);
                                        confirmDialog.title = "提示";
                                        // The count is the number of contacts submitted, so three
                                        // selected rows give 成功导入3个联系人！
                                        confirmDialog.message = CommonHelper.newBuilder("成功导入").append(contactList.size()).append("个联系人！").toString();
                                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // This dialog parameter shadows the outer loading
                                                // dialog, so the call closes the confirm dialog.
                                                dialog.dismiss();
                                            }
                                        };
                                        confirmDialog.positiveText = "确定";
                                        confirmDialog.positiveListener = listener;
                                        confirmDialog.show();
                                    }

                                    @Override
                                    public void onFail(String s) {
                                        dialog.dismiss();
                                        // On failure only ContactManager's message is shown, with
                                        // nothing on how many contacts were written.
                                        ToastUtil.show(s);
                                    }
                                });
                    } else {
                        ToastUtil.show("需要导入的联系人数据为空");
                    }
                }
            }

            @Override
            public void autoDial() {
                if (!UserInfoManager.getInstance().canUseUserVip()) {
                    new VipDialog(activity.self).show();
                    return;
                }
                // One dial record per number of each selected row; a row holding "a;b" gives two.
                final ArrayList<DialRecordEntity> records = new ArrayList<>();
                for (OperatorsDO entity : (ArrayList<OperatorsDO>) activity.adapter.getSelectedItems()) {
                    // Rows without a telephone give no records, so a selection made only of such
                    // rows ends in the 请选择数据 toast below.
                    if (TextUtils.isEmpty(entity.telephone)) continue;
                    for (String phone : entity.telephone.split(";")) {
                        DialRecordEntity record = new DialRecordEntity();
                        record.setName(entity.name);
                        // The task id stays unset here and is assigned only in the new-task branch
                        // below.
                        record.setPhone(phone);
                        records.add(record);
                    }
                }
                // Unlike the other actions, this empty check runs after the records are built, so
                // it counts numbers rather than rows.
                if (records.size() == 0) {
                    ToastUtil.show("请选择数据");
                } else if (DialingActivity.dialRecordsCallback != null) {
                    // an open dialing session takes the numbers
                    activity.startActivity(new Intent(activity.self, DialingActivity.class));
                    // The records go to the static dialRecordsCallback right after startActivity
                    // returns, without waiting for DialingActivity to come up.
                    DialingActivity.dialRecordsCallback.onDialRecords(records);
                } else {
                    // otherwise they become a new dial task named in the dialog
                    AutoDialDialog dialog = new AutoDialDialog(activity.self);
                    dialog.listener = new AutoDialDialog.DialTaskListener() {
                        @Override
                        public void onConfirm(String taskName) {
                            // The records were built without a task id, so the task is saved first
                            // and each record takes its id before being saved.
                            DialTaskEntity task = new DialTaskEntity();
                            task.setTask_name(taskName);
                            DatabaseManager.getInstance().saveTask(task);
                            for (DialRecordEntity record : records) {
                                record.setTask_id(task.getId());
                                DatabaseManager.getInstance().saveRecord(record);
                            }
                            // DialingActivity starts only after every record has been saved with
                            // the task id.
                            DialingActivity.start(activity.self, task);
                        }
                    };
                    dialog.show();
                }
            }

            @Override
            public void sendMessage() {
                if (!UserInfoManager.getInstance().canUseUserVip()) {
                    new VipDialog(activity.self).show();
                } else {
                    // There is no empty check, so an empty selection still opens SendSMSActivity
                    // with no phones.
                    ArrayList<SendSMSActivity.PhoneEntity> phones = new ArrayList<>();
                    ArrayList<OperatorsDO> entities = (ArrayList) activity.adapter.getSelectedItems();
                    for (OperatorsDO mapSearchDetailDO : entities) {
                        String name = mapSearchDetailDO.name;
                        String tel = mapSearchDetailDO.telephone;
                        if (TextUtils.isEmpty(tel)) {
                            continue;
                        }
                        // numbers starting with 0 are landlines and cannot receive SMS
                        if (tel.startsWith("0")) {
                            continue;
                        }
                        String[] tels = tel.split(";");
                        for (String t : tels) {
                            // The whole field is skipped when it starts with 0, so "0a;1b" loses
                            // both numbers, while "1b;0a" keeps only 1b.
                            if (t.startsWith("0")) {
                                continue;
                            }
                            CommonHelper.addPhoneEntity(name, t, phones);
                        }
                    }
                    SendSMSActivity.start(activity, phones);
                }
            }

            @Override
            public void addWechat() {
                if (!UserInfoManager.getInstance().canUseUserVip()) {
                    new VipDialog(activity.self).show();
                } else {
                    ArrayList<OperatorsDO> entities = (ArrayList) activity.adapter.getSelectedItems();
                    // when opened from the search selection screen, hand the numbers back instead
                    if (SelectSearchActivity.selectListener != null) {
                        ArrayList<String> list = new ArrayList<>();
                        // This uses the same filter as sendMessage: a field starting with 0 is
                        // skipped whole, and each split number starting with 0 is skipped. Only
                        // the numbers are collected, not the names.
                        for (OperatorsDO entity : entities) {
                            String name = entity.name;
                            String tel = entity.telephone;
                            if (TextUtils.isEmpty(tel)) continue;
                            if (tel.startsWith("0")) continue;
                            String[] phones = tel.split(";");
                            for (String phone : phones) {
                                if (phone.startsWith("0")) continue;
                                list.add(phone);
                            }
                        }
                        // The selection listener is a static field on SelectSearchActivity, so
                        // whichever screen set it gets this list, which may be empty.
                        SelectSearchActivity.selectListener.onSelected(list);
                    } else {
                        ArrayList<AutoAddWechatActivity.WechatEntity> prepareEntityList = new ArrayList<>();
                        for (OperatorsDO entity : entities) {
                            String name = entity.name;
                            String tel = entity.telephone;
                            if (TextUtils.isEmpty(tel)) continue;
                            if (tel.startsWith("0")) continue;
                            String[] phones = tel.split(";");
                            for (String phone : phones) {
                                if (phone.startsWith("0")) continue;
                                prepareEntityList.add(new AutoAddWechatActivity.WechatEntity(name, phone));
                            }
                        }
                        // With no selection screen waiting, each mobile number and its row's name
                        // become a WechatEntity for AutoAddWechatActivity.
                        AutoAddWechatActivity.launch(activity, prepareEntityList);
                    }
                }
            }
        };
        dialog.show();
    }
}
