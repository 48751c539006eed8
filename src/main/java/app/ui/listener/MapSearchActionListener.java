/*
 * Builds the action menu for the map results, where each action reads the adapter's selected
 * GaodeDO items at the moment it is chosen. The items are turned into an Excel export, batch
 * customers, phone contacts, dial records, SMS targets or WeChat targets. A tel field may hold
 * several numbers joined by ";", which the contact, dial, SMS and WeChat actions split. Autodial
 * and WeChat actions first check a static hook on another activity and, when it is set, hand their
 * results to it instead of following their default flow.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import app.base.common.dialog.LoadingDialog;
import app.ui.autodial.listener.dialog.AutoDialDialog;
import app.customer.dialogs.MenuDialog;
import app.customer.dialogs.VipDialog;
import app.phone.ExcelExporter;
import app.phone.UserInfoManager;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.api.GaodeDO;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.ui.AutoAddWechatActivity;
import com.solradex.tuoke.ui.MapSearchActivity;
import com.solradex.tuoke.ui.SendSMSActivity;
import com.solradex.tuoke.ui.autodial.DialingActivity;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;
import com.solradex.tuoke.util.ContactManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the action menu for the current map results. Each action works on the selected items, and
 * non-VIP users are stopped before any work is done.
 */
public class MapSearchActionListener implements View.OnClickListener {
    /**
     * Every menu action reads its selection, search parameters and dialogs through this activity.
     */
    public final MapSearchActivity activity;
    public MapSearchActionListener(MapSearchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The action object is attached before show, so each menu choice runs the matching method
        // below.
        MenuDialog menuDialog = new MenuDialog(activity.self);
        menuDialog.menuAction = new MenuDialog.MenuAction() {
            @Override
            public void exportExcel() {
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    activity.showMemberTip();
                } else {
                    // 用户关键字
                    StringBuilder prefix = new StringBuilder("地图数据_");
                    if (!TextUtils.isEmpty(activity.searchParam.keyword)) {
                        prefix.append(activity.searchParam.keyword).append("_");
                    }
                    if (!TextUtils.isEmpty(activity.searchParam.pname)) {
                        prefix.append(activity.searchParam.pname).append("_");
                    }
                    if (!TextUtils.isEmpty(activity.searchParam.cityname)) {
                        prefix.append(activity.searchParam.cityname).append("_");
                    }
                    if (!TextUtils.isEmpty(activity.searchParam.adname)) {
                        prefix.append(activity.searchParam.adname).append("_");
                    }
                    String keywordSuffix = prefix.toString();


                    String filePath = ExcelExporter.buildExcelFilePath(keywordSuffix);

                    // The same list feeds the rows and the callback, so the callback gets exactly
                    // the exported items. An empty selection goes on with no data rows.
                    List<GaodeDO> items = activity.adapter.getSelectedItems();
                    List<List<String>> data = new ArrayList<>();

                    // The column order here must match the order of the rowData.add calls below:
                    // nine columns from name to urls.
                    String[] head = {"名称", "电话", "地址", "类型", "位置", "省", "市", "区/县", "图片"};
                    // Each selected item becomes one row, and a field's value is added as it is,
                    // with no filtering.
                    for (GaodeDO item : items) {
                        List<String> rowData = new ArrayList<>();
                        rowData.add(item.name);
                        rowData.add(item.tel);
                        rowData.add(item.address);
                        rowData.add(item.type);
                        rowData.add(item.location);
                        rowData.add(item.pname);
                        rowData.add(item.cityname);
                        rowData.add(item.adname);
                        rowData.add(item.urls);

                        data.add(rowData);
                    }

                    // The loading dialog is passed into the callback together with the items and
                    // the file-name suffix.
                    LoadingDialog loadingDialog = new LoadingDialog(activity);
                    loadingDialog.showMessage("正在导出");
                    ExcelExporter.exportExcel(head, data, filePath, new ExportExcelUploadCallback(activity, items, keywordSuffix, loadingDialog));
                }
            }

            @Override
            public void addCustomer() {
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    activity.showMemberTip();
                } else {
                    // The cast requires getSelectedItems to return an ArrayList. An empty list stops here
                    // with a toast, before any request is made.
                    ArrayList<GaodeDO> allGaodeList = (ArrayList<GaodeDO>) activity.adapter.getSelectedItems();
                    if (allGaodeList.size() == 0) {
                        ToastUtil.show("请选择数据");
                        return;
                    }

                    // Shown only after the empty check, so an empty selection never opens it.
                    activity.loadingDialog.show();

                    // Each item maps to one customer under the current user's map id. The whole
                    // tel string goes into phone without being split on ";".
                    ArrayList<CustomerDO> customers = new ArrayList<>();
                    for (GaodeDO entity : allGaodeList) {
                        CustomerDO customer = new CustomerDO();
                        customer.user_map_id = UserInfoManager.getInstance().getUserMapId();
                        customer.name = entity.name;
                        customer.address = entity.address;
                        customer.phone = entity.tel;
                        customers.add(customer);
                    }
                    // The result is handled by BatchFollowCallback on the same activity.
                    Api api = new Api();
                    api.batchAddCustomer(customers, new BatchFollowCallback(activity));
                }
            }

            @Override
            public void importToContact() {
                // Unlike the other actions, a non-VIP user gets a VipDialog here instead of
                // showMemberTip.
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    new VipDialog(activity.self).show();
                    return;
                }
                // Same cast and empty check as addCustomer.
                ArrayList<GaodeDO> allGaodelist = (ArrayList<GaodeDO>) activity.adapter.getSelectedItems();
                if (allGaodelist.size() == 0) {
                    ToastUtil.show("请选择数据");
                    return;
                }
                ArrayList<ContactManager.Contact> contacts = new ArrayList<>();
                // Items with an empty tel are skipped. A tel of "a;b" gives one contact holding
                // both numbers.
                for (GaodeDO searchCompanyEntity : allGaodelist) {
                    String name = searchCompanyEntity.name;
                    String phoneStr = searchCompanyEntity.tel;
                    if (TextUtils.isEmpty(phoneStr)) {
                        continue;
                    }
                    String[] numbers = phoneStr.split(";");


                    ContactManager.Contact contactEntity = new ContactManager.Contact(name, numbers);
                    contacts.add(contactEntity);
                }
                // If every selected item lacks a phone, nothing is written and no message is
                // shown.
                if (contacts.size() > 0) {
                    ContactManager.getInstance().addContacts(activity.self, contacts, new ContactManager.AddContactCallback() {
                        @Override
                        public void onSuccess() {
                            ConfirmDialog dialog = new ConfirmDialog(activity.self);
                            dialog.title = "提示";
                            // The count is of contacts built, which can be lower than the number
                            // of selected items because phone-less items were skipped.
                            dialog.message = "成功导入通讯录：" + contacts.size() + "个联系人！";
                            DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            };
                            dialog.positiveText = "确定";
                            dialog.positiveListener = okListener;
                            dialog.show();
                        }

                        @Override
                        public void onFail(String err) {
                            // The failure text from ContactManager is shown as it is.
                            ToastUtil.show(err);
                        }
                    });
                }
            }

            @Override
            public void autoDial() {
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    activity.showMemberTip();
                } else {
                    // When DialingActivity has set its static callback, the selection is sent
                    // there. Otherwise a dialog to create a dial task is opened and the selection
                    // is not read.
                    if (DialingActivity.dialRecordsCallback != null) {
                        List<DialRecordEntity> dialRecords = new ArrayList<DialRecordEntity>();
                        for (GaodeDO searchCompanyEntity : activity.adapter.getSelectedItems()) {
                            String name = searchCompanyEntity.name;
                            String phoneStr = searchCompanyEntity.tel;
                            if (TextUtils.isEmpty(phoneStr)) {
                                continue;
                            }

                            // Each number becomes its own record, so a tel of "a;b" gives two
                            // records with the same name.
                            String[] numbers = phoneStr.split(";");
                            for (String number : numbers) {
                                DialRecordEntity entity = new DialRecordEntity();
                                entity.setName(name);
                                entity.setPhone(number);

                                dialRecords.add(entity);
                            }
                        }

                        // DialingActivity is started before the callback gets the records.
                        activity.startActivity(new Intent(activity.self, DialingActivity.class));
                        DialingActivity.dialRecordsCallback.onDialRecords(dialRecords);
                    } else {
                        // DialTaskCreateListener on this activity receives what the dialog
                        // produces.
                        AutoDialDialog dialog = new AutoDialDialog(activity);
                        dialog.listener = new DialTaskCreateListener(activity);
                        dialog.show();
                    }
                }
            }

            @Override
            public void sendMessage() {
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    activity.showMemberTip();
                } else {
                    ArrayList<SendSMSActivity.PhoneEntity> entities = new ArrayList<>();
                    for (GaodeDO gaodeEntity : activity.adapter.getSelectedItems()) {
                        String companyName = gaodeEntity.name;
                        String phoneStr = gaodeEntity.tel;
                        // A tel that starts with "0" drops the whole item, later numbers included.
                        // So "0123;456" is skipped entirely, while "456;0123" keeps only 456.
                        if (TextUtils.isEmpty(phoneStr) || phoneStr.startsWith("0")) {
                            continue;
                        }
                        String[] numbers = phoneStr.split(";");
                        for (String phone : numbers) {
                            if (!phone.startsWith("0")) {
                                SendSMSActivity.PhoneEntity entity = new SendSMSActivity.PhoneEntity(companyName, phone);
                                entities.add(entity);
                            }
                        }
                    }
                    // The list is passed on even when it is empty.
                    SendSMSActivity.start(activity, entities);
                }
            }

            @Override
            public void addWechat() {
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    activity.showMemberTip();
                } else {
                    // A set static selectListener means a selection is being collected for
                    // SelectSearchActivity, so the numbers go there as plain strings without
                    // names.
                    if (SelectSearchActivity.selectListener != null) {
                        ArrayList<String> phones = new ArrayList<>();
                        for (GaodeDO gaodeEntity : activity.adapter.getSelectedItems()) {
                            String companyName = gaodeEntity.name;
                            String phoneStr = gaodeEntity.tel;
                            // Same "0" filtering as sendMessage, applied both to the whole tel and
                            // to each split number.
                            if (TextUtils.isEmpty(phoneStr) || phoneStr.startsWith("0")) {
                                continue;
                            }
                            String[] numbers = phoneStr.split(";");
                            for (String phone : numbers) {
                                if (!phone.startsWith("0")) {
                                    phones.add(phone);
                                }
                            }
                        }
                        SelectSearchActivity.SelectSearchState instance = SelectSearchActivity.selectListener;
                        instance.onSelected(phones);
                    } else {
                        // With no listener set, name and number pairs start the automatic WeChat
                        // flow instead.
                        ArrayList<AutoAddWechatActivity.WechatEntity> entities = new ArrayList<>();
                        for (GaodeDO gaodeEntity : activity.adapter.getSelectedItems()) {
                            String companyName = gaodeEntity.name;
                            String phoneStr = gaodeEntity.tel;
                            if (TextUtils.isEmpty(phoneStr) || phoneStr.startsWith("0")) {
                                continue;
                            }
                            String[] numbers = phoneStr.split(";");
                            for (String phone : numbers) {
                                if (!phone.startsWith("0")) {
                                    AutoAddWechatActivity.WechatEntity entity = new AutoAddWechatActivity.WechatEntity(companyName, phone);
                                    entities.add(entity);
                                }
                            }
                        }
                        AutoAddWechatActivity.launch(activity, entities);
                    }
                }


            }
        };
        // The menu holds this action object, which captures the activity, so actions still work
        // after onClick returns.
        menuDialog.show();
    }
}
