/*
 * Opens a MenuDialog of bulk actions over the old company search results and implements each
 * action. Export sends the activity's searchJson to the server. The other actions read the ticked
 * rows from the adapter, map each CompanyDO onto the target type (customer, phone contact, SMS
 * entry or WeChat entry) and pass the list on. Every action goes through vip(), which sends
 * non-VIP users to the VIP center. Every action except export also needs at least one ticked row,
 * and selected() toasts when there is none.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CompanyDO;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.ui.AutoAddWechatActivity;
import com.solradex.tuoke.ui.CompanySearchResultActivity;
import com.solradex.tuoke.ui.SendSMSActivity;
import com.solradex.tuoke.ui.VipCenterActivity;
import com.solradex.tuoke.util.ContactManager;

import java.util.ArrayList;
import java.util.List;

import app.common.base.util.ToastUtil;
import app.customer.dialogs.MenuDialog;
import app.phone.UserInfoManager;
import app.ui.autodial.listener.dialog.AutoDialDialog;

/**
 * Bulk-action menu of the old company results (wukongtuoke search). Non-VIP users are sent to the
 * VIP center; every action except export works on the ticked rows.
 */
public class CompanyResultMenuListener implements View.OnClickListener {
    public final CompanySearchResultActivity activity;

    public CompanyResultMenuListener(CompanySearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MenuDialog menuDialog = new MenuDialog(activity.activity);
        menuDialog.menuAction = new MenuDialog.MenuAction() {
            @Override
            public void exportExcel() {
                if (vip()) {
                    // The server answers with the .xls itself; the binder saves and opens it.
                    activity.loadingDialog.show();
                    // loadingDialog is shown before the request and handed to
                    // CompanySearchResultBinder together with the activity.
                    new Api().exportExcelOfCompanySearchTrace(activity.searchJson,
                            new CompanySearchResultBinder(activity, activity.loadingDialog));
                }
            }

            @Override
            public void addCustomer() {
                // Both checks run on each call: an empty selection toasts, and a non-VIP user is
                // also sent to the VIP center.
                List<CompanyDO> companies = selected();
                if (!vip() || companies.isEmpty()) {
                    return;
                }
                // activity.dialog is shown before the batch request;
                // LegacyCompanyResultBatchFollowCallback receives the activity to handle the
                // reply.
                activity.dialog.show();
                ArrayList<CustomerDO> customers = new ArrayList<>();
                for (CompanyDO company : companies) {
                    CustomerDO customer = new CustomerDO();
                    // Each row becomes one customer of the current user: the legal person is the
                    // name, along with the registered address, company name and email.
                    customer.user_map_id = UserInfoManager.getInstance().getUserMapId();
                    customer.name = company.legal_person;
                    customer.address = company.reg_address;
                    customer.company = company.company_name;
                    customer.email = company.email;
                    // The phone is the whole telephone string, which may hold several
                    // ";"-separated numbers, or planephone when telephone is empty; nothing is
                    // split here.
                    customer.phone = TextUtils.isEmpty(company.telephone) ? company.planephone : company.telephone;
                    customers.add(customer);
                }
                new Api().batchAddCustomer(customers, new LegacyCompanyResultBatchFollowCallback(activity));
            }

            @Override
            public void importToContact() {
                List<CompanyDO> companies = selected();
                if (!vip() || companies.isEmpty()) {
                    return;
                }
                final ArrayList<ContactManager.Contact> contacts = new ArrayList<>();
                for (CompanyDO company : companies) {
                    // phonesOf returns a new ArrayList, so the planephone numbers can be appended
                    // to it. Landlines are kept here, unlike in sendMessage and addWechat, and a
                    // company with no numbers at all is left out.
                    List<String> phones = phonesOf(company.telephone, false);
                    phones.addAll(phonesOf(company.planephone, false));
                    if (!phones.isEmpty()) {
                        contacts.add(new ContactManager.Contact(company.legal_person, phones.toArray(new String[0])));
                    }
                }
                // Every ticked row may lack numbers, which leaves nothing to import.
                if (contacts.isEmpty()) {
                    ToastUtil.show("需要导入的联系人数据为空");
                    return;
                }
                ContactManager.getInstance().importContacts(activity.activity, contacts, new ContactManager.ImportCallback() {
                    @Override
                    public void onSuccess() {
                        // contacts is final so this callback can read its size; the count is of
                        // contacts, not of numbers.
                        ToastUtil.show("成功导入通讯录：" + contacts.size() + "个联系人！");
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.show(msg);
                    }
                });
            }

            @Override
            public void autoDial() {
                // Here vip() is checked first and short-circuits, so a non-VIP user sees only the
                // VIP center. The ticked rows are not passed on; the dialog's listener only
                // receives the activity.
                if (vip() && !selected().isEmpty()) {
                    AutoDialDialog autoDialDialog = new AutoDialDialog(activity.activity);
                    autoDialDialog.listener = new LegacyCompanyResultDialTaskCreateListener(activity);
                    autoDialDialog.show();
                }
            }

            @Override
            public void sendMessage() {
                List<CompanyDO> companies = selected();
                if (!vip() || companies.isEmpty()) {
                    return;
                }
                ArrayList<SendSMSActivity.PhoneEntity> phoneEntities = new ArrayList<>();
                for (CompanyDO company : companies) {
                    // Only telephone is used, with landlines dropped. A company with two mobile
                    // numbers adds two entries, and one with only landlines adds none. The list
                    // can end up empty and is still passed to SendSMSActivity.
                    for (String phone : phonesOf(company.telephone, true)) {
                        phoneEntities.add(new SendSMSActivity.PhoneEntity(company.company_name, phone));
                    }
                }
                SendSMSActivity.start(activity.activity, phoneEntities);
            }

            @Override
            public void addWechat() {
                List<CompanyDO> companies = selected();
                if (!vip() || companies.isEmpty()) {
                    return;
                }
                ArrayList<AutoAddWechatActivity.WechatEntity> wechatEntities = new ArrayList<>();
                for (CompanyDO company : companies) {
                    // Uses the same mapping as sendMessage: one entry per mobile number in
                    // telephone, labelled with the company name.
                    for (String phone : phonesOf(company.telephone, true)) {
                        wechatEntities.add(new AutoAddWechatActivity.WechatEntity(company.company_name, phone));
                    }
                }
                AutoAddWechatActivity.launch(activity.activity, wechatEntities);
            }
        };
        menuDialog.show();
    }

    /**
     * Returns whether VIP features are allowed. When it returns false it has already opened the
     * VIP center, so callers only need to return.
     */
    public final boolean vip() {
        if (!UserInfoManager.getInstance().canUseVipFeature()) {
            VipCenterActivity.openVipCenter(activity.activity);
            return false;
        }
        return true;
    }

    /**
     * The ticked rows; a toast asks for a choice when there are none.
     */
    public final List<CompanyDO> selected() {
        // The list is returned even when it is empty, so callers must still check isEmpty
        // themselves.
        List<CompanyDO> companies = activity.adapter.getSelectedItems();
        if (companies.isEmpty()) {
            ToastUtil.show("请选择数据");
        }
        return companies;
    }

    /**
     * The ";"-separated numbers; mobileOnly drops landlines (numbers starting with "0").
     */
    public static List<String> phonesOf(String phones, boolean mobileOnly) {
        List<String> list = new ArrayList<>();
        // String.split drops trailing empty pieces and the loop skips inner ones, so "01;;13;"
        // gives ["01", "13"], or ["13"] with mobileOnly. Null or empty input gives an empty list.
        if (!TextUtils.isEmpty(phones)) {
            for (String phone : phones.split(";")) {
                if (!TextUtils.isEmpty(phone) && !(mobileOnly && phone.startsWith("0"))) {
                    list.add(phone);
                }
            }
        }
        return list;
    }
}
