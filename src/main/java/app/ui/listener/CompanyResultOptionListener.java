/*
 * Opens an action menu over a company search result list and wires each menu entry to a batch
 * operation on the companies ticked in the adapter. Every entry first checks canUseVipFeature()
 * and sends users without it to the VIP center or a VIP dialog. Export sends the whole search
 * query; the other entries read adapter.getSelectedList() and pass the companies' numbers on to
 * the server, the phone book, the dialer, the SMS screen or the WeChat screens. Where the static
 * dialRecordsCallback or selectListener of another screen is set, the numbers are handed to that
 * listener; otherwise a dial-task dialog or the add-WeChat screen is opened.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CompanyDO;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.ui.AutoAddWechatActivity;
import com.solradex.tuoke.ui.CompanySearchResultNewActivity;
import com.solradex.tuoke.ui.SendSMSActivity;
import com.solradex.tuoke.ui.VipCenterActivity;
import com.solradex.tuoke.ui.autodial.DialingActivity;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;
import com.solradex.tuoke.util.ContactManager;
import app.customer.dialogs.MenuDialog;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;
import app.ui.autodial.listener.dialog.AutoDialDialog;
import app.base.helper.util.AccountUtils;
import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import app.common.base.widget.DownloadDialog;

import java.util.ArrayList;

/**
 * Holds the result activity so that each menu action can reach its adapter, dialogs, search query
 * and its activity field.
 */
public class CompanyResultOptionListener implements View.OnClickListener{
    public final CompanySearchResultNewActivity activity;
    public CompanyResultOptionListener(CompanySearchResultNewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new menu is built on every click; the action object is attached before show(), so
        // every entry the user picks lands in the handlers below.
        MenuDialog menuDialog = new MenuDialog(activity.activity);
        // Each method below is one menu entry and reads the selection at the moment it is chosen,
        // not when the menu was opened.
        menuDialog.menuAction = new MenuDialog.MenuAction(){
            @Override
            public void exportExcel() {
                // Export sends activity.searchJson, not the selected rows, so it runs even when
                // nothing is selected.
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    VipCenterActivity.openVipCenter(activity);
                } else {
                    // The progress dialog is passed on to ExportExcelCallback together with the
                    // activity; nothing in this method closes it.
                    DownloadDialog downloadDialog = new DownloadDialog(activity);
                    downloadDialog.messageText.setText("正在导出全部数据...请勿中断");
                    downloadDialog.show();
                    new Api().exportExcelOfESCompanyGongshang(activity.searchJson, new ExportExcelCallback(activity, downloadDialog));
                }
            }

            @Override
            public void addCustomer() {
                // Same VIP gate as export; without it, no request is built.
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    VipCenterActivity.openVipCenter(activity);
                } else {
                    // The raw cast assumes the adapter's selection holds CompanyDO items; an empty
                    // selection stops with a toast before any dialog is shown or request is sent.
                    ArrayList<CompanyDO> companies = (ArrayList) activity.adapter.getSelectedList();
                    if (companies.size() == 0) {
                        ToastUtil.showToast("请选择数据");
                    } else {
                        // Shown before the request; CompanyResultBatchFollowCallback dismisses it on both
                        // success and failure.
                        activity.dialog.show();
                        ArrayList<CustomerDO> customers = new ArrayList<>();
                        for (CompanyDO company : companies) {
                            // Each company becomes one CustomerDO tagged with the current user map
                            // id, using the legal person as the name plus the registered address,
                            // company name and email.
                            CustomerDO customer = new CustomerDO();
                            customer.user_map_id = UserInfoManager.getInstance().getUserMapId();
                            customer.name = company.legal_person;
                            customer.address = company.reg_address;
                            customer.company = company.company_name;
                            customer.email = company.email;
                            // telephone wins, and planephone is used only when telephone is null
                            // or empty: telephone "" with planephone "123" gives phone "123". The
                            // whole string is kept, so semicolon-separated numbers are not split
                            // here.
                            String telephone = company.telephone;
                            if (TextUtils.isEmpty(telephone)) {
                                telephone = company.planephone;
                            }
                            customer.phone = telephone;
                            customers.add(customer);
                        }
                        // One request carries the whole batch rather than one request per company.
                        new Api().batchAddCustomer(customers, new CompanyResultBatchFollowCallback(activity));
                    }
                }
            }

            @Override
            public void importToContact() {
                // Unlike the other entries, this one shows a VipDialog on activity.activity
                // instead of opening the VIP center, and returns early.
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    new VipDialog(activity.activity).show();
                    return;
                }
                ArrayList<CompanyDO> companies = (ArrayList) activity.adapter.getSelectedList();
                if (companies.size() == 0) {
                    ToastUtil.showToast("请选择数据");
                    return;
                }
                // Builds one contact per company, named after its legal person, with every number
                // from telephone followed by every number from planephone.
                ArrayList<ContactManager.Contact> contacts = new ArrayList<>();
                for (CompanyDO company : companies) {
                    String legalPerson = company.legal_person;
                    String telephone = company.telephone;
                    String planephone = company.planephone;
                    ArrayList<String> phones = new ArrayList<>();
                    if (!TextUtils.isEmpty(telephone)) {
                        // String.split keeps empty middle parts and drops trailing ones, so "a;;b"
                        // adds three entries (one empty) while "a;b;" adds two.
                        for (String phone : telephone.split(";")) {
                            phones.add(phone);
                        }
                    }
                    if (!TextUtils.isEmpty(planephone)) {
                        for (String phone : planephone.split(";")) {
                            phones.add(phone);
                        }
                    }
                    // Companies with no number at all are left out rather than imported as empty
                    // contacts, so contacts can end up shorter than the selection.
                    if (phones.size() > 0) {
                        String[] phoneArray = new String[phones.size()];
                        phones.toArray(phoneArray);
                        contacts.add(new ContactManager.Contact(legalPerson, phoneArray));
                    }
                }
                // If no company had a usable number, no import runs and no message is shown.
                if (contacts.size() > 0) {
                    ContactManager.getInstance().importContacts(activity.activity, contacts, new ContactManager.ImportCallback() {
                        @Override
                        public void onSuccess() {
                            ConfirmDialog confirmDialog = new ConfirmDialog(activity.activity);
                            confirmDialog.title = "提示";
                            // The count reported is contacts.size(), not the selection size: with
                            // 5 companies selected and 2 of them lacking any number, the dialog
                            // reports 3.
                            confirmDialog.message = AccountUtils.newBuilder("成功导入通讯录：")
                                    .append(contacts.size()).append("个联系人！").toString();
                            DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            };
                            confirmDialog.positiveText = "确定";
                            confirmDialog.positiveListener = dismissListener;
                            confirmDialog.show();
                        }

                        @Override
                        public void onFail(String msg) {
                            // The failure text from ContactManager is shown as it is.
                            ToastUtil.showToast(msg);
                        }
                    });
                }
            }

            @Override
            public void autoDial() {
                // When DialingActivity.dialRecordsCallback is set, the selected numbers are turned
                // into dial records and handed to it; otherwise the user sets up a new dial task
                // through AutoDialDialog.
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    VipCenterActivity.openVipCenter(activity);
                } else if (DialingActivity.dialRecordsCallback != null) {
                    // Only telephone is used and planephone is ignored; each semicolon part
                    // becomes its own record under the company name, so "a;b" yields two records
                    // and a company with an empty telephone yields none.
                    ArrayList<DialRecordEntity> records = new ArrayList<>();
                    for (CompanyDO company : (ArrayList<CompanyDO>) (ArrayList) activity.adapter.getSelectedList()) {
                        String companyName = company.company_name;
                        String telephone = company.telephone;
                        if (TextUtils.isEmpty(telephone)) {
                            continue;
                        }
                        for (String phone : telephone.split(";")) {
                            DialRecordEntity entity = new DialRecordEntity();
                            entity.setName(companyName);
                            entity.setPhone(phone);
                            records.add(entity);
                        }
                    }
                    // DialingActivity is started first and the records are delivered right after
                    // through the static callback, in the same call.
                    activity.startActivity(new Intent(activity.activity, DialingActivity.class));
                    DialingActivity.dialRecordsCallback.onDialRecords(records);
                } else {
                    // The dialog collects the task settings, and
                    // CompanyResultDialTaskCreateListener handles what it produces.
                    AutoDialDialog autoDialDialog = new AutoDialDialog(activity);
                    autoDialDialog.listener = new CompanyResultDialTaskCreateListener(activity);
                    autoDialDialog.show();
                }
            }

            @Override
            public void sendMessage() {
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    VipCenterActivity.openVipCenter(activity);
                } else {
                    // Numbers are gathered through AccountUtils.addPhoneEntity into the list that
                    // SendSMSActivity is started with, which may be empty.
                    ArrayList<SendSMSActivity.PhoneEntity> phoneEntities = new ArrayList<>();
                    for (CompanyDO company : (ArrayList<CompanyDO>) (ArrayList) activity.adapter.getSelectedList()) {
                        String companyName = company.company_name;
                        String telephone = company.telephone;
                        // A telephone field that starts with "0" is skipped as a whole, and within
                        // any other field each part that starts with "0" is dropped: "0b;1a" adds
                        // nothing, while "1a;0b" adds only "1a".
                        if (!TextUtils.isEmpty(telephone) && !telephone.startsWith("0")) {
                            for (String phone : telephone.split(";")) {
                                if (!phone.startsWith("0")) {
                                    AccountUtils.addPhoneEntity(companyName, phone, phoneEntities);
                                }
                            }
                        }
                    }
                    SendSMSActivity.start(activity, phoneEntities);
                }
            }

            @Override
            public void addWechat() {
                if (!UserInfoManager.getInstance().canUseVipFeature()) {
                    VipCenterActivity.openVipCenter(activity);
                } else if (SelectSearchActivity.selectListener != null) {
                    ArrayList<String> phones = new ArrayList<>();
                    for (CompanyDO company : (ArrayList<CompanyDO>) (ArrayList) activity.adapter.getSelectedList()) {
                        String companyName = company.company_name;
                        String telephone = company.telephone;
                        // Same leading-zero filter as sendMessage, and the branch below repeats
                        // it, so neither path receives a part that starts with "0".
                        if (!TextUtils.isEmpty(telephone) && !telephone.startsWith("0")) {
                            for (String phone : telephone.split(";")) {
                                if (!phone.startsWith("0")) {
                                    phones.add(phone);
                                }
                            }
                        }
                    }
                    SelectSearchActivity.selectListener.onSelected(phones);
                } else {
                    ArrayList<AutoAddWechatActivity.WechatEntity> wechatEntities = new ArrayList<>();
                    for (CompanyDO company : (ArrayList<CompanyDO>) (ArrayList) activity.adapter.getSelectedList()) {
                        String companyName = company.company_name;
                        String telephone = company.telephone;
                        if (!TextUtils.isEmpty(telephone) && !telephone.startsWith("0")) {
                            for (String phone : telephone.split(";")) {
                                if (!phone.startsWith("0")) {
                                    wechatEntities.add(new AutoAddWechatActivity.WechatEntity(companyName, phone));
                                }
                            }
                        }
                    }
                    AutoAddWechatActivity.launch(activity, wechatEntities);
                }
            }
        };
        menuDialog.show();
    }
}
