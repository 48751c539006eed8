/*
 * Presents a bottom sheet of batch actions on the customers listed in the search activity: auto
 * dial, add to contacts, tag, add on WeChat, send SMS, export to Excel and delete. Each action
 * except cancel first dismisses the menu, then casts listener to CustomerSearchDialogCallback and
 * reaches the activity through callback.listener.activity for its context, adapter list and
 * loading dialog. The actions that read customers take adapter.dataList and use only entries whose
 * isSelect is true. Each result goes back through a callback class built from the same
 * CustomerSearchDialogCallback. menuType must be set before the first show, because onCreate reads
 * it once to decide which rows are visible.
 */
package app.customer.dialogs;

import app.ui.listener.BatchContactCallback;
import app.ui.listener.DialTaskCreateCallback;
import app.ui.listener.ImageUploadCallback;
import app.ui.listener.BatchTagCallback;
import app.ui.listener.DismissDialogListener;
import app.ui.listener.CustomerBatchDeleteListener;
import app.ui.listener.CustomerSearchDialogCallback;
import app.ui.autodial.listener.dialog.AutoDialDialog;
import app.phone.ExcelExporter;

import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import app.base.helper.util.AccountUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.ui.AutoAddWechatActivity;
import com.solradex.tuoke.ui.SendSMSActivity;
import com.solradex.tuoke.util.ContactManager;

import java.util.ArrayList;
import java.util.Objects;

public class CustomerMenuDialog extends Dialog {
    /**
     * Values for menuType. TYPE_MENU_ALL matches no branch in onCreate, so rows keep the layout's
     * visibility plus the WeChat account check; each other value shows only its own row and
     * separator.
     */
    public static final int TYPE_MENU_ALL = 0;               //全部菜单
    public static final int TYPE_MENU_AUTO_DIAL = 1;         //自动拨号
    public static final int TYPE_MENU_WECHAT_ADD = 2;        //加微信
    public static final int TYPE_MENU_EXPORT_EXCEL = 3;      //导出excel
    public static final int TYPE_MENU_SEND_SMS = 4;          //发送短信
    public static final int TYPE_MENU_TAG_ADD = 5;          //添加标签
    public static final int TYPE_MENU_CONTACT_ADD = 6;      //到通讯录


    public View autoDialView;      //自动拨号
    public View addContactView;    //加到通讯录
    public View addTagView;        //增加客户标签
    public View addWechatView;     //加微信
    public View sendSmsView;       //发送短信
    public View exportExcelView;   //导出excel
    public View deleteView;        //批量删除

    public View autoDialLine;      //自动拨号分割线
    public View addContactLine;    //加到通讯录分割线
    public View addTagLine;        //增加客户标签分割线
    public View addWechatLine;     //加微信分割线
    public View sendSmsLine;       //发送短信分割线
    public View exportExcelLine;   //导出excel分割线
    public View deleteLine;        //批量删除分割线

    public View cancelView;
    /**
     * Read only in onCreate; changing it after the dialog has been created does not change the
     * visible rows.
     */
    public int menuType = TYPE_MENU_ALL;
    /**
     * Must be a CustomerSearchDialogCallback when set, because every action casts it to that type;
     * when null, the actions just close the menu.
     */
    public CustomerMenuListener listener;

    /**
     * Uses the MyMenuDialog style, the same one EmployeeOperateDialog uses.
     */
    public CustomerMenuDialog(@NonNull Context context) {
        super(context, R.style.MyMenuDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customer_menu_layout);

        // Each row and its separator are looked up here, so these fields are null until the dialog
        // has been created.
        autoDialLine = findViewById(R.id.line_auto_dial);
        autoDialView = findViewById(R.id.tv_auto_dial);
        autoDialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener check, so the row closes the menu even when no
                // listener is set.
                dismiss();
                if (null == listener) {
                    return;
                }
                CustomerSearchDialogCallback callback = (CustomerSearchDialogCallback) listener;
                // Built on the activity's context rather than this dialog's.
                AutoDialDialog autoDialDialog = new AutoDialDialog(callback.listener.activity.context);
                // DialTaskCreateCallback wraps the same search callback that this menu received.
                autoDialDialog.listener = new DialTaskCreateCallback(callback);
                autoDialDialog.show();
            }
        });
        addContactLine = findViewById(R.id.line_add_contact);
        addContactView = findViewById(R.id.tv_add_contact);
        addContactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null == listener) {
                    return;
                }
                CustomerSearchDialogCallback callback = (CustomerSearchDialogCallback) listener;
                // The size check below tests the whole list, not the selection. With customers
                // loaded but none selected, it falls through and the loop collects nothing.
                ArrayList<CustomerDO> customers = (ArrayList) callback.listener.activity.adapter.dataList;
                if (customers.size() == 0) {
                    ToastUtil.show("\u8bf7\u9009\u62e9\u6570\u636e");
                } else {
                    ArrayList<ContactManager.Contact> contacts = new ArrayList<>();
                    for (CustomerDO customer : customers) {
                        String name = customer.name;
                        String phone = customer.phone;
                        // A customer is used only if it is selected and has a non-empty phone. The
                        // phone string is passed whole, without the ';' split that the WeChat and
                        // SMS actions do.
                        if (!TextUtils.isEmpty(phone) && customer.isSelect) {
                            contacts.add(new ContactManager.Contact(name, phone));
                        }
                    }
                    // When no selected customer has a phone, nothing is called and no message is
                    // shown.
                    if (contacts.size() > 0) {
                        ContactManager.getInstance().addContacts(callback.listener.activity.context, contacts, new BatchContactCallback(callback));
                    }
                }
            }
        });
        addTagLine = findViewById(R.id.line_add_tag);
        addTagView = findViewById(R.id.tv_add_tag);
        addTagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null == listener) {
                    return;
                }
                CustomerSearchDialogCallback callback = (CustomerSearchDialogCallback) listener;
                // The tag picker gets no customer list here; only the wrapped search callback is
                // passed on through BatchTagCallback.
                TagSelectDialog tagSelectDialog = new TagSelectDialog(callback.listener.activity.context);
                tagSelectDialog.listener = new BatchTagCallback(callback);
                tagSelectDialog.show();
            }
        });
        addWechatLine = findViewById(R.id.line_add_wechat);
        addWechatView = findViewById(R.id.tv_add_wechat);
        addWechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null == listener) {
                    return;
                }
                CustomerSearchDialogCallback callback = (CustomerSearchDialogCallback) listener;
                // Same empty-list check as add-contact: a non-empty list with nothing selected
                // passes it and yields no entities.
                ArrayList<CustomerDO> customers = (ArrayList) callback.listener.activity.adapter.dataList;
                if (customers.size() == 0) {
                    ToastUtil.show("\u8bf7\u9009\u62e9\u6570\u636e");
                } else {
                    ArrayList<AutoAddWechatActivity.WechatEntity> entities = new ArrayList<>();
                    for (CustomerDO customer : customers) {
                        String name = customer.name;
                        String phone = customer.phone;
                        if (!TextUtils.isEmpty(phone) && customer.isSelect) {
                            // phone may hold several numbers joined by ';'. For example,
                            // "12345678901;0201234567" yields one entity for the first part and
                            // drops the second, which neither starts with '1' nor has 11
                            // characters.
                            for (String number : phone.split(";")) {
                                //只保留11位手机号码
                                if (!TextUtils.isEmpty(number) && number.startsWith("1") && number.length() == 11) {
                                    entities.add(new AutoAddWechatActivity.WechatEntity(name, number));
                                }
                            }
                        }
                    }
                    // Launched even when entities is empty, e.g. when the selected customers have
                    // only numbers that fail the 11-digit filter.
                    AutoAddWechatActivity.launch(callback.listener.activity.context, entities);
                }
            }
        });
        // Sets the WeChat row from the account check. The TYPE_MENU_WECHAT_ADD branch further down
        // forces the row visible even when canAddWechat() is false.
        if(AccountUtils.canAddWechat()) {
            addWechatView.setVisibility(View.VISIBLE);
            addWechatLine.setVisibility(View.VISIBLE);
        }else{
            addWechatView.setVisibility(View.GONE);
            addWechatLine.setVisibility(View.GONE);
        }
        sendSmsLine = findViewById(R.id.line_send_sms);
        sendSmsView = findViewById(R.id.tv_send_sms);
        sendSmsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null == listener) {
                    return;
                }
                CustomerSearchDialogCallback callback = (CustomerSearchDialogCallback) listener;
                // Passes the same whole-list check as the other actions, so a list with nothing
                // selected reaches the loop and produces no phones.
                ArrayList<CustomerDO> customers = (ArrayList) callback.listener.activity.adapter.dataList;
                if (customers.size() == 0) {
                    ToastUtil.show("\u8bf7\u9009\u62e9\u6570\u636e");
                } else {
                    ArrayList<SendSMSActivity.PhoneEntity> phones = new ArrayList<>();
                    for (CustomerDO customer : customers) {
                        String name = customer.name;
                        String phone = customer.phone;
                        if (!TextUtils.isEmpty(phone) && customer.isSelect) {
                            for (String number : phone.split(";")) {
                                //只保留11位手机号码
                                if (!TextUtils.isEmpty(number) && number.startsWith("1") && number.length() == 11) {
                                    // Entries go through AccountUtils.addPhoneEntity instead of a
                                    // direct add, unlike the WeChat list.
                                    AccountUtils.addPhoneEntity(name, number, phones);
                                }
                            }
                        }
                    }
                    // Started even if no number passed the filter, in which case phones is empty.
                    SendSMSActivity.start(callback.listener.activity.context, phones);
                }
            }
        });
        exportExcelLine = findViewById(R.id.line_export_excel);
        exportExcelView = findViewById(R.id.tv_export_excel);
        exportExcelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null == listener) {
                    return;
                }
                CustomerSearchDialogCallback callback = (CustomerSearchDialogCallback) listener;
                ArrayList<CustomerDO> customers = (ArrayList) callback.listener.activity.adapter.dataList;
                if (customers.size() == 0) {
                    ToastUtil.show("\u8bf7\u9009\u62e9\u6570\u636e");
                } else {
                    // Only selected customers in the adapter become rows; unselected ones are
                    // skipped.
                    ArrayList rows = new ArrayList<>();
                    String path = ExcelExporter.buildExcelFilePath("EXCEL");
                    // Five headers; their order must match the five values added to each row
                    // below: name, phone, company, email, address.
                    String[] headers = {"\u59d3\u540d", "\u7535\u8bdd", "\u516c\u53f8", "\u90ae\u7bb1", "\u5730\u5740"};
                    for (CustomerDO customer : customers) {
                        if (!customer.isSelect) {
                            continue;
                        }
                        // Untyped row; a customer field that is null is added as null and passed
                        // to the exporter as it is.
                        ArrayList row = new ArrayList<>();
                        row.add(customer.name);
                        // Written unsplit, so a value holding several ';'-joined numbers stays in
                        // one cell.
                        row.add(customer.phone);
                        row.add(customer.company);
                        row.add(customer.email);
                        row.add(customer.address);
                        rows.add(row);
                    }
                    // The loading dialog is shown before the export starts; ImageUploadCallback
                    // receives the export result.
                    callback.listener.activity.loadingDialog.show("\u6b63\u5728\u5bfc\u51fa");
                    // Called even when rows is empty because no customer was selected.
                    ExcelExporter.exportExcel(headers, rows, path, new ImageUploadCallback(callback));
                }
            }
        });
        deleteLine = findViewById(R.id.line_delete);
        deleteView = findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null == listener) {
                    return;
                }
                CustomerSearchDialogCallback callback = (CustomerSearchDialogCallback) listener;
                // Deletion needs a second confirmation. CustomerBatchDeleteListener is attached to
                // the positive button and DismissDialogListener to the negative one.
                ConfirmDialog confirmDialog = new ConfirmDialog(callback.listener.activity.context);
                confirmDialog.title = "\u90d1\u91cd\u63d0\u793a";
                confirmDialog.message = "\u5bf9\u5e94\u5ba2\u6237\u7684\u76f8\u5173\u4fe1\u606f\u5982\u8ddf\u8fdb\u8bb0\u5f55\u548c\u6807\u7b7e\u5c06\u88ab\u4e00\u8d77\u5220\u9664\uff0c\u786e\u8ba4\u8981\u5220\u9664\u5417\uff1f";
                CustomerBatchDeleteListener deleteListener = new CustomerBatchDeleteListener(callback);
                confirmDialog.positiveText = "\u786e\u5b9a";
                confirmDialog.positiveListener = deleteListener;
                DismissDialogListener dismissListener = new DismissDialogListener(callback);
                confirmDialog.negativeText = "\u53d6\u6d88";
                confirmDialog.negativeListener = dismissListener;
                confirmDialog.show();
            }
        });

        // Cancel only dismisses and does not need a listener.
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each branch shows one row with its separator and hides the other six rows and
        // separators, including delete. No branch ever shows the delete row, so it can appear only
        // with TYPE_MENU_ALL.
        if (TYPE_MENU_AUTO_DIAL == menuType) {
            autoDialView.setVisibility(View.VISIBLE);
            autoDialLine.setVisibility(View.VISIBLE);
            addWechatView.setVisibility(View.GONE);
            addWechatLine.setVisibility(View.GONE);
            addContactView.setVisibility(View.GONE);
            addContactLine.setVisibility(View.GONE);
            addTagView.setVisibility(View.GONE);
            addTagLine.setVisibility(View.GONE);
            exportExcelView.setVisibility(View.GONE);
            exportExcelLine.setVisibility(View.GONE);
            sendSmsView.setVisibility(View.GONE);
            sendSmsLine.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            deleteLine.setVisibility(View.GONE);
        } else if (TYPE_MENU_WECHAT_ADD == menuType) {
            autoDialView.setVisibility(View.GONE);
            autoDialLine.setVisibility(View.GONE);
            addWechatView.setVisibility(View.VISIBLE);
            addWechatLine.setVisibility(View.VISIBLE);
            addContactView.setVisibility(View.GONE);
            addContactLine.setVisibility(View.GONE);
            addTagView.setVisibility(View.GONE);
            addTagLine.setVisibility(View.GONE);
            exportExcelView.setVisibility(View.GONE);
            exportExcelLine.setVisibility(View.GONE);
            sendSmsView.setVisibility(View.GONE);
            sendSmsLine.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            deleteLine.setVisibility(View.GONE);
        }else if (TYPE_MENU_CONTACT_ADD == menuType) {
            autoDialView.setVisibility(View.GONE);
            autoDialLine.setVisibility(View.GONE);
            addWechatView.setVisibility(View.GONE);
            addWechatLine.setVisibility(View.GONE);
            addContactView.setVisibility(View.VISIBLE);
            addContactLine.setVisibility(View.VISIBLE);
            addTagView.setVisibility(View.GONE);
            addTagLine.setVisibility(View.GONE);
            exportExcelView.setVisibility(View.GONE);
            exportExcelLine.setVisibility(View.GONE);
            sendSmsView.setVisibility(View.GONE);
            sendSmsLine.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            deleteLine.setVisibility(View.GONE);
        }else if (TYPE_MENU_TAG_ADD == menuType) {
            autoDialView.setVisibility(View.GONE);
            autoDialLine.setVisibility(View.GONE);
            addWechatView.setVisibility(View.GONE);
            addWechatLine.setVisibility(View.GONE);
            addContactView.setVisibility(View.GONE);
            addContactLine.setVisibility(View.GONE);
            addTagView.setVisibility(View.VISIBLE);
            addTagLine.setVisibility(View.VISIBLE);
            exportExcelView.setVisibility(View.GONE);
            exportExcelLine.setVisibility(View.GONE);
            sendSmsView.setVisibility(View.GONE);
            sendSmsLine.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            deleteLine.setVisibility(View.GONE);
        }else if (TYPE_MENU_EXPORT_EXCEL == menuType) {
            autoDialView.setVisibility(View.GONE);
            autoDialLine.setVisibility(View.GONE);
            addWechatView.setVisibility(View.GONE);
            addWechatLine.setVisibility(View.GONE);
            addContactView.setVisibility(View.GONE);
            addContactLine.setVisibility(View.GONE);
            addTagView.setVisibility(View.GONE);
            addTagLine.setVisibility(View.GONE);
            exportExcelView.setVisibility(View.VISIBLE);
            exportExcelLine.setVisibility(View.VISIBLE);
            sendSmsView.setVisibility(View.GONE);
            sendSmsLine.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            deleteLine.setVisibility(View.GONE);
        }else if (TYPE_MENU_SEND_SMS == menuType) {
            autoDialView.setVisibility(View.GONE);
            autoDialLine.setVisibility(View.GONE);
            addWechatView.setVisibility(View.GONE);
            addWechatLine.setVisibility(View.GONE);
            addContactView.setVisibility(View.GONE);
            addContactLine.setVisibility(View.GONE);
            addTagView.setVisibility(View.GONE);
            addTagLine.setVisibility(View.GONE);
            exportExcelView.setVisibility(View.GONE);
            exportExcelLine.setVisibility(View.GONE);
            sendSmsView.setVisibility(View.VISIBLE);
            sendSmsLine.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.GONE);
            deleteLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchored to the bottom at full width; the height wraps whichever rows are still visible.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    /**
     * Marker interface with no methods; the click handlers cast any instance to
     * CustomerSearchDialogCallback.
     */
    public static interface CustomerMenuListener{
    }
}
