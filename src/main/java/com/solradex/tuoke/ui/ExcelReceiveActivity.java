/*
 * Shows the phone numbers of a spreadsheet opened from another app and lets the user pass them on
 * to SMS sending, WeChat adding or a bulk contact import. On creation, the content URI of a VIEW
 * intent is first turned into a real file path by reflecting into FileProvider for an installed
 * provider whose authority matches. If that yields nothing, the content is copied into the app's
 * external files directory instead. The resulting path goes to an ExcelParseTask behind a storage
 * permission request, with ExcelReceiveEmptyListener as its callback. The click handler reads the
 * shared phoneList field, and the contact import also uses the loadingDialog created in onCreate.
 */
package com.solradex.tuoke.ui;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.base.common.dialog.LoadingDialog;
import app.base.user.UserSession;
import app.customer.dialogs.ContactPrefixDialog;
import app.customer.dialogs.VipDialog;
import app.ui.listener.ExcelReceiveEmptyListener;
import app.ui.listener.ContactImportListener;
import app.phone.UserInfoManager;
import app.base.helper.util.AccountUtils;
import common.app.main.ui.excel.task.ExcelParseTask;
import app.phone.ContactsBatchAddTask;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.solradex.tuoke.R;
import com.solradex.tuoke.util.ContactManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ExcelReceiveActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    public TextView countView;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    /**
     * Created in onCreate and shown there while the file is imported. The contact import shows it
     * again before starting its batch task, so onCreate must have run before any click.
     */
    public LoadingDialog loadingDialog;
    public View addContactView;
    public View autoDialView;
    public View addWechatView;
    public View sendSmsView;
    /**
     * Numbers that the action buttons work on. onClick iterates it in order, so the same sequence
     * feeds SMS entities, WeChat entities and the numbered contact names.
     */
    public List<String> phoneList;

    /**
     * Percent-encodes %, #, & and ?. The % replacement runs first so the escapes added afterwards
     * are not escaped again: "a#b%" becomes "a#b%25", then "a%23b%25", whereas doing # first would
     * turn %23 into %2523. Other characters, spaces included, pass through unchanged, and a null
     * argument throws on the first contains call.
     */
    public static String escapeUri(String uri) {
        if (uri.contains("%")) {
            uri = uri.replace("%", "%25");
        }
        if (uri.contains("#")) {
            uri = uri.replace("#", "%23");
        }
        if (uri.contains("&")) {
            uri = uri.replace("&", "%26");
        }
        if (uri.contains("?")) {
            uri = uri.replace("?", "%3F");
        }
        return uri;
    }

    @Override
    public void onClick(View v) {
        // Each branch matches, by id, one of the views registered in onCreate.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_send_sms) {
            // Without a login the user is sent to the login flow and no entities are built, so the
            // click has to be repeated afterwards.
            if (!AccountUtils.hasLogin()) {
                UserInfoManager.getInstance().login(this);
            } else {
                ArrayList<SendSMSActivity.PhoneEntity> phoneEntities = new ArrayList<>();
                for(String phone: phoneList) {
                    // Each number gets an empty name, and AccountUtils decides how the entity is
                    // added to the list.
                    AccountUtils.addPhoneEntity("", phone, phoneEntities);
                }
                SendSMSActivity.start(this, phoneEntities);
            }
        }  else if (v.getId() == R.id.tv_add_wechat) {
            if (!AccountUtils.hasLogin()) {
                UserInfoManager.getInstance().login(this);
            } else {
                ArrayList<AutoAddWechatActivity.WechatEntity> wechatEntities = new ArrayList<>();
                for(String phone: phoneList) {
                    // Entities carry an empty name and the number, keeping phoneList order.
                    wechatEntities.add(new AutoAddWechatActivity.WechatEntity("", phone));
                }
                AutoAddWechatActivity.launch(this, wechatEntities);
            }

        } else if (v.getId() == R.id.tv_add_contact) {
            // step1: 确认联系人前缀名称
            ContactPrefixDialog dialog = new ContactPrefixDialog(this);
            // The listener is attached before show, so the confirm callback is in place when the
            // user responds. Cancelling does nothing.
            dialog.listener = new ContactPrefixDialog.PrefixListener() {
                @Override
                public void onConfirm(String prefix) {
                    // 使登录
                    if (!UserSession.isLogined()) {
                        UserInfoManager.getInstance().login(ExcelReceiveActivity.this);
                        return;
                    }

                    // vip权限判断
                    UserInfoManager userInfoManager = UserInfoManager.getInstance();
                    // Logged-in users without VIP access get the VIP dialog, and the import stops
                    // here.
                    if (!userInfoManager.canUseVipFeature()) {
                        new VipDialog(ExcelReceiveActivity.this).show();
                        return;
                    }

                    // 组织联系人信息
                    List<ContactManager.Contact> contacts = new ArrayList<>();
                    // The counter starts at zero and is increased before use, so names start at 1.
                    // With prefix "Client" and three numbers, the contacts are Client_1, Client_2
                    // and Client_3.
                    int i = 0;
                    for (String phone : phoneList) {
                        i++;
                        contacts.add(new ContactManager.Contact(prefix + "_" + i, phone));
                    }
                    // 导入
                    loadingDialog.show();
                    ContactManager contactManager = ContactManager.getInstance();
                    ContactImportListener importListener = new ContactImportListener(ExcelReceiveActivity.this);
                    // The batch add task is passed to PermissionHelper along with the contact read
                    // and write permissions, and ContactImportListener receives the result for
                    // this activity.
                    PermissionHelper.requestPermissions(ExcelReceiveActivity.this,
                            new ContactsBatchAddTask(contactManager, ExcelReceiveActivity.this, contacts, importListener),
                            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);

                }

                @Override
                public void onCancel() {
                }
            };
            dialog.show();
        }
    }


    /**
     * An inner class created against this activity. It binds each string from the inherited
     * dataList into the tv_phone view of the item layout.
     */
    public class ListAdapter extends ListBaseAdapter<String> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_excel_receive_phone;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView phoneView = (TextView) holder.getView(R.id.tv_phone);
            // position indexes dataList directly, so it must lie within the list the adapter
            // holds.
            String phone = dataList.get(position);
            phoneView.setText(phone);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excel_receive);

        ToastUtil.init(this);
        loadingDialog = new LoadingDialog(this);
        // 找控件
        findViewById(R.id.iv_back).setOnClickListener(this);
        addContactView = findViewById(R.id.tv_add_contact);
        addContactView.setOnClickListener(this);
        addWechatView = findViewById(R.id.tv_add_wechat);
        addWechatView.setOnClickListener(this);
        autoDialView = findViewById(R.id.tv_auto_dial);
        autoDialView.setOnClickListener(this);
        sendSmsView = findViewById(R.id.tv_send_sms);
        sendSmsView.setOnClickListener(this);
        countView = findViewById(R.id.tv_count);
        recyclerView = findViewById(R.id.recyclerView);
        // Two columns, so the numbers are laid out in pairs per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);

        loadingDialog.show();
        loadingDialog.setMessage("正在导入，请稍等...");

        Intent intent = getIntent();
        // Only VIEW intents carry a file to import.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();

            String excelPath = null;
            try {
                // Scans every installed package with its providers to find one whose authority
                // matches the URI. Any exception in the scan, including one from a null URI, lands
                // in the outer catch and leaves excelPath null.
                List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
                if (packageInfos != null) {

                    final String metaDataKey = FileProvider.class.getName();

                    packageLoop:
                    for (PackageInfo packageInfo : packageInfos) {
                        ProviderInfo[] providerInfos = packageInfo.providers;
                        if (providerInfos != null) {
                            for (ProviderInfo providerInfo : providerInfos) {
                                if (uri.getAuthority().equals(providerInfo.authority)) {
                                    // 结果未使用，匹配authority的provider都会尝试
                                    providerInfo.name.equalsIgnoreCase(metaDataKey);
                                    try {
                                        // 通过FileProvider隐藏的PathStrategy反射获取真实文件
                                        Method getPathStrategyMethod = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
                                        getPathStrategyMethod.setAccessible(true);
                                        Object pathStrategy = getPathStrategyMethod.invoke(null, ExcelReceiveActivity.this, uri.getAuthority());

                                        if (pathStrategy != null) {
                                            // PathStrategy is nested in FileProvider and is
                                            // reached by its binary name with the $ separator.
                                            // getFileForUri maps the URI back to a File under the
                                            // configured roots.
                                            Method getFileForUriMethod = Class.forName(FileProvider.class.getName() + "$PathStrategy").getDeclaredMethod("getFileForUri", Uri.class);
                                            getFileForUriMethod.setAccessible(true);
                                            Object file = getFileForUriMethod.invoke(pathStrategy, uri);
                                            if (file instanceof File) {
                                                excelPath = ((File) file).getAbsolutePath();
                                                // A resolved File ends the search across all
                                                // packages.
                                                break packageLoop;
                                            }
                                        }
                                        // Without a File, the inner loop ends after the first
                                        // matching provider, and the scan continues with the next
                                        // package.
                                        break;
                                    } catch (NoSuchMethodException | InvocationTargetException
                                            | IllegalAccessException | ClassNotFoundException e) {
                                        e.printStackTrace();
                                        // Reflection failures also end only the current package's
                                        // provider loop.
                                        break;
                                    }
                                }
                            }
                        }
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();


            }

            // Fallback when reflection found no path: copy the content into the app-specific
            // external files directory.
            if (TextUtils.isEmpty(excelPath)) {
                File mediaStorageDir = getExternalFilesDir(null);
                String fileName = null;

                if (uri != null) {
                    String path = uri.getPath();
                    // The file name is the last path segment of the URI. A path such as
                    // /docs/list.xlsx gives list.xlsx, while a trailing slash gives an empty name,
                    // which skips the copy.
                    int cut = path.lastIndexOf('/');
                    if (cut != -1) {
                        fileName = path.substring(cut + 1);
                    }
                }
                String copiedPath = null;
                if (!TextUtils.isEmpty(fileName)) {
                    // A file with the same name already in that directory is overwritten, since
                    // FileOutputStream truncates by default.
                    File copyFile = new File(AccountUtils.joinPath(new StringBuilder().append(mediaStorageDir),File.separator, fileName));
                    try {
                        ContentResolver resolver = getContentResolver();

                        final InputStream fileEntry = resolver.openInputStream(uri);

                        if (null != fileEntry) {
                            final OutputStream filOutputStream;
                            final byte[] buffer = new byte[2048];

                            try {
                                // If the target cannot be opened, the input is closed before
                                // rethrowing so the resolver stream is not left open. The outer
                                // catch then leaves copiedPath null.
                                filOutputStream = new FileOutputStream(copyFile);
                            } catch (IOException e) {
                                fileEntry.close();
                                throw e;
                            }
                            BufferedInputStream inBuff = new BufferedInputStream(fileEntry, 2048);
                            BufferedOutputStream outBuff = new BufferedOutputStream(filOutputStream, 2048);
                            try {
                                int bytesRead;
                                // Copies in 2048-byte chunks until read returns -1 at end of
                                // stream.
                                while ((bytesRead = inBuff.read(buffer, 0, 2048)) != -1) {
                                    outBuff.write(buffer, 0, bytesRead);
                                }
                                outBuff.flush();
                            } finally {
                                try {
                                    // Close failures are ignored inside finally, so one failing
                                    // close does not hide the other close or an exception from the
                                    // copy loop.
                                    outBuff.close();
                                } catch (IOException e) {
                                    /* ignore */
                                }
                                try {
                                    inBuff.close();
                                } catch (IOException e) {
                                    /* ignore */
                                }
                            }
                            fileEntry.close();
                            filOutputStream.close();
                            // END Copy File
                        }
                        // Reached only without an exception, so a copy that throws leaves
                        // copiedPath null.
                        copiedPath = copyFile.getAbsolutePath();
                    } catch (Exception ex1) {
                        ex1.printStackTrace();


                    }

                }
                // excelPath is null here when both the reflection lookup and the copy failed, and
                // it is passed to the parse task as is.
                excelPath = copiedPath;


            }
            ExcelReceiveEmptyListener listener = new ExcelReceiveEmptyListener(this);
            // The parse task goes to PermissionHelper together with the external storage
            // permissions, and ExcelReceiveEmptyListener receives its outcome for this activity.
            PermissionHelper.requestPermissions(this,  new ExcelParseTask(excelPath,listener), Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
}
