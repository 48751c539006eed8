/*
 * Turns a boolean emission into a contact import. On true it reads every phone entry from the
 * device contacts provider, keeps the numbers AddFriendHelper.isValidPhone accepts, and opens
 * MailListAddActivity with them as a JSON array. On false nothing happens, and the subscribe,
 * error and completion callbacks do nothing.
 */
package app.listener.binding;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import app.res.ids.AddFriendHelper;
import shared.util.common.ContextHolder;
import com.alibaba.fastjson.JSON;
import app.assist.core.manager.WxPlugManager;

import com.lib.accessibility.activity.ToolsMainActivity;
import com.lib.accessibility.activity.addfriend.MailListAddActivity;

import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContactsImportSubscriber implements Observer {

    public final ToolsMainActivity activity;

    public ContactsImportSubscriber(ToolsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The emitted object is unboxed as a Boolean, so any other type throws ClassCastException
        // and null throws NullPointerException.
        if ((boolean) o) {
            Context context = activity.context;
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            ArrayList<String> dataList = new ArrayList<>();
            Cursor cursor = context.getContentResolver()
                    .query(uri, new String[]{"data1", "display_name"}, null, null, null);
            // "data1" holds the phone number of each contact entry
            while (cursor.moveToNext()) {
                dataList.add(cursor.getString(cursor.getColumnIndex("data1")));
            }
            cursor.close();
            ArrayList<String> resultList = new ArrayList<>();
            if (dataList.size() > 0) {
                for (String item : dataList) {
                    if (AddFriendHelper.isValidPhone(item)) {
                        resultList.add(item);
                    }
                }
            }
            // Throws NullPointerException before the activity is started if the manager singleton
            // is absent; the instance is not used otherwise.
            Objects.requireNonNull(WxPlugManager.getInstance());
            Intent intent = new Intent(ContextHolder.context, MailListAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isResources", true);
            // With no valid numbers the activity still opens and receives "[]" as the json extra.
            bundle.putString("json", JSON.toJSONString(resultList));
            // The start goes through the application-wide ContextHolder context, and starting an
            // activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            ContextHolder.context.startActivity(intent);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
