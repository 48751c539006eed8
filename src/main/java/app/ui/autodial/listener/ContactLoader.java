/*
 * Runs once the contact permission is granted. It reads every phone row from the contacts provider
 * in localized sort-key order and builds a flat list in which a letter header comes before each
 * new first-letter group, then puts that list into the picker's adapter. Contacts preselected by
 * the activity are then marked as selected. The headers are copied into the slide bar so its
 * letters match the groups in the list. A null or empty cursor leaves the list empty.
 */
package app.ui.autodial.listener;

import android.database.Cursor;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.blulioncn.user.util.TManager;
import com.solradex.tuoke.ui.autodial.ContactSelectActivity;
import com.solradex.tuoke.ui.autodial.adapter.ContactAdapter;
import com.solradex.tuoke.ui.autodial.model.ContactModel;
import com.solradex.tuoke.ui.autodial.widget.SlideBarIconFontView;

import app.common.base.AppUtils;
import app.common.base.permission.PermissionCallback;
import app.crm.core.ui.autodial.item.ContactListItem;
import app.crm.core.ui.autodial.item.ContactSectionHeader;
import app.base.helper.util.AccountUtils;

import java.util.ArrayList;

public class ContactLoader implements PermissionCallback {
    public final ContactSelectActivity activity;

    public ContactLoader(ContactSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        TManager.b().c(activity);
        // 查询所有的联系人
        ArrayList<ContactListItem> data = new ArrayList<>();
        SystemClock.uptimeMillis();
        // Ordering by the sort key is what makes the header check and the duplicate check below
        // work, since both only compare a row with the row before it.
        Cursor cursor = activity.getContentResolver().query(Phone.CONTENT_URI, Query_Fields, null, null, sortKey + " COLLATE LOCALIZED asc");
        if (cursor != null && cursor.getCount() > 0) {
            int preId = -1;
            cursor.moveToFirst();
            String preLetter = "";
            for (int position = 0; position < cursor.getCount(); position++) {
                cursor.moveToPosition(position);
                // Column indexes follow Query_Fields: 0 is the contact id, 1 the display name and
                // 2 the number.
                int id = cursor.getInt(0);
                String name = cursor.getString(1);
                // 得到手机号码
                String phoneNumber = cursor.getString(2);
                // A row without a number is skipped, so it adds neither a header nor a contact.
                if (phoneNumber == null) {
                    continue;
                }
                phoneNumber = phoneNumber.trim();
                String firstLetter = String.valueOf(AccountUtils.getFirstLetter(name, '#'));
                // 设置联系人信息
                ContactModel contactsInfo = new ContactModel(id, name, firstLetter, phoneNumber);
                // 如果上一条数据的分组字母和当前数据的分组字母不同，新建一个section_item
                if (!TextUtils.isEmpty(firstLetter) && !TextUtils.equals(preLetter, firstLetter)) {
                    ContactSectionHeader section_item = new ContactSectionHeader();
                    section_item.letter = firstLetter;
                    data.add(section_item);
                    preLetter = firstLetter;
                }
                // Only the first number of a contact is listed, and only when its rows are
                // adjacent: ids 7, 7, 9 give entries for 7 and 9.
                if (id != preId) {
                    data.add(contactsInfo);
                    preId = id;
                }
            }
            cursor.close();
        }
        SystemClock.uptimeMillis();
        ContactAdapter adapter = activity.contactAdapter;
        adapter.items.clear();
        adapter.items.addAll(data);
        adapter.notifyDataSetChanged();
        // The selection is kept apart from items, so clearing items above leaves earlier
        // selections in place, and the preselected contacts are added on top of them.
        activity.contactAdapter.selectedContacts.addAll(activity.preselected);
        activity.contactAdapter.notifyDataSetChanged();
        ArrayList<SlideBarIconFontView.SlideBarEntry> sideBarData = new ArrayList<>();
        for (ContactListItem item : data) {
            // type 1 marks a section header
            if (item.getType() == 1) {
                ContactSectionHeader header = (ContactSectionHeader) item;
                SlideBarIconFontView.SlideBarEntry entry = new SlideBarIconFontView.SlideBarEntry();
                entry.letter = header.letter;
                entry.textSize = AppUtils.toPixels(14.0F);
                sideBarData.add(entry);
            }
        }
        // The slide bar gets one entry per header, in list order, so groups A, C and # give
        // exactly A, C and #.
        activity.slideBar.setIndexs(sideBarData);
    }

    @Override
    public void onPermissionDenied() {

    }

    private static final String sortKey = ContactsContract.Contacts.SORT_KEY_PRIMARY;
    /**
     * The order of this projection fixes the cursor indexes read in onPermissionGranted, so
     * reordering it breaks those getInt and getString calls.
     */
    private static final String[] Query_Fields = new String[]{
            Phone.CONTACT_ID,
            // 显示的姓名
            Phone.DISPLAY_NAME,
            Phone.NUMBER,
            sortKey,// sort_key
    };
}
