/*
 * Feeds the spreadsheet screen a file as another app would, with an ACTION_VIEW intent whose type
 * is the xls MIME type. It then checks how the numbers are parsed and passed on to contacts, SMS
 * and WeChat. receive waits until the loading dialog closes, so parsing has finished before any
 * assertion runs. Importing into the address book needs a VIP user, while SMS and WeChat do not.
 */
package com.solradex.tuoke.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import app.customer.dialogs.VipDialog;

import com.solradex.tuoke.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A spreadsheet of phone numbers opened from another app. */
@RunWith(RobolectricTestRunner.class)
public class ExcelReceiveActivityTest extends CustomerSupport {

    /** Another app hands over the file as a spreadsheet to view. */
    private static ExcelReceiveActivity receive(File file) {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // setClass points the view intent at this activity, so the launch does not depend on
        // intent resolution.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
        ExcelReceiveActivity receive = launch(ExcelReceiveActivity.class, view.setClass(app(), ExcelReceiveActivity.class));
        // The loading dialog stays up while the file is parsed, and its closing marks the parsed
        // list as ready.
        waitUntil(() -> !receive.loadingDialog.isShowing());
        return receive;
    }

    /** list.xls: a header, two mobile numbers (one typed as a number), a landline and a name. */
    private static File sheet() throws Exception {
        File file = new File(Files.createTempDirectory("excel").toFile(), "list.xls");
        WritableWorkbook book = Workbook.createWorkbook(file);
        WritableSheet sheet = book.createSheet("客户", 0);
        sheet.addCell(new Label(0, 0, "电话"));
        // The spaces, the numeric cell and the dash below cover the input forms the parser has to
        // normalise.
        sheet.addCell(new Label(0, 1, "138 0000 0001"));
        // Stored as a number rather than text. It must come back as 13800000002, with no decimal
        // part.
        sheet.addCell(new jxl.write.Number(0, 2, 13800000002d));
        sheet.addCell(new Label(0, 3, "021-12345678"));
        // A name in the second column. The parsed list holds only the numbers.
        sheet.addCell(new Label(1, 3, "张三"));
        book.write();
        book.close();
        return file;
    }

    private static void importWithPrefix(ExcelReceiveActivity receive, String prefix) {
        tap(receive, R.id.tv_add_contact);
        ((EditText) dialogWith(R.id.et_prefix).findViewById(R.id.et_prefix)).setText(prefix);
        tapIn(R.id.btn_confirm);
    }

    @Test
    public void showsTheNumbersAndImportsThemAsContacts() throws Exception {
        signInWithMap(true);
        ExcelReceiveActivity receive = receive(sheet());
        assertEquals("3", receive.countView.getText().toString());
        // The header row is dropped, and the spaces and the dash are stripped: "021-12345678"
        // becomes 02112345678.
        assertEquals("[13800000001, 13800000002, 02112345678]", receive.adapter.getDataList().toString());

        importWithPrefix(receive, "展会");
        waitUntil(() -> "导入通讯录成功".equals(toast()));
        // Each contact is named with the prefix, an underscore and its 1-based position, for
        // example 展会_3 for the landline.
        assertEquals("[展会_1 13800000001, 展会_2 13800000002, 展会_3 02112345678]", contacts().toString());
    }

    @Test
    public void passesTheNumbersToSmsAndWechat() throws Exception {
        signInWithMap(false);
        ExcelReceiveActivity receive = receive(sheet());
        tap(receive, R.id.tv_send_sms);
        List<SendSMSActivity.PhoneEntity> sms = (List<SendSMSActivity.PhoneEntity>)
                nextStarted(SendSMSActivity.class).getSerializableExtra("extra_list");
        assertEquals("13800000001", sms.get(0).phone);
        tap(receive, R.id.tv_add_wechat);
        List<AutoAddWechatActivity.WechatEntity> friends = (List<AutoAddWechatActivity.WechatEntity>)
                nextStarted(AutoAddWechatActivity.class).getSerializableExtra("extra_list");
        // WeChat receives all three numbers, the landline included.
        assertEquals(3, friends.size());
    }

    @Test
    public void nonMembersCannotImportAndOtherFilesAreRefused() throws Exception {
        signInWithMap(false);
        ExcelReceiveActivity receive = receive(sheet());
        importWithPrefix(receive, "展会");
        // A non-member gets the VIP offer instead of the import, and the address book stays empty.
        assertTrue(latestDialog() instanceof VipDialog);
        assertTrue(contacts().isEmpty());

        File text = File.createTempFile("notes", ".xls");
        // Plain text saved under an .xls name fails to parse, which shows the error toast and
        // leaves the count at 0.
        Files.write(text.toPath(), "13800000001".getBytes());
        receive = receive(text);
        assertEquals("Excel解析失败，请使用.xls格式的文件", toast());
        assertEquals("0", receive.countView.getText().toString());
    }
}
