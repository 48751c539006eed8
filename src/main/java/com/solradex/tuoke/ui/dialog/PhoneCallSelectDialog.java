/*
 * Bottom-anchored dialog that lists phone numbers and places a call when one is tapped. A caller
 * sets phoneNumbers and listener before the first show(). That call runs onCreate, which builds
 * the RecyclerView and copies phoneNumbers into ListAdapter once, and show() then positions the
 * window. Each row's tap goes through AccountUtils.callPhone.
 */
package com.solradex.tuoke.ui.dialog;

import app.phone.CallDialogListener;
import app.base.helper.util.AccountUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.solradex.tuoke.R;

import java.util.List;
import java.util.Objects;

public class PhoneCallSelectDialog extends Dialog {
    
    
    /**
     * Read only in onCreate, which Dialog runs on the first show(), so later changes do not reach
     * the list. Null leaves the list empty.
     */
    public List<String> phoneNumbers;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    /**
     * Must be set for taps to dial; while it is null, each tap does nothing.
     */
    public PhoneCallListener listener;

    public class ListAdapter extends ListBaseAdapter<String> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(@NonNull SuperViewHolder holder, final int position) {
            TextView tv_phone = holder.getView(R.id.tv_phone);

            final String phone = dataList.get(position);
            tv_phone.setText(phone);

            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is cast to CallDialogListener to get the activity that
                    // callPhone needs, along with the tapped number.
                    if (listener != null) {
                        AccountUtils.callPhone(((CallDialogListener)listener).activity,phone);
                    }
                }
            });

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_phone_call_select;
        }

    }


    public PhoneCallSelectDialog(@NonNull Activity activity) {
        super(activity, R.style.MyMenuDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone_call_select_layout);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListAdapter(getContext());
        recyclerView.setAdapter(adapter);

        if (phoneNumbers != null) {
            adapter.addAll(phoneNumbers);
        }
    }

    @Override
    public void show() {
        // Attributes are applied after super.show(), once the window exists: anchored to the
        // bottom, full screen width, and height fitted to the list.
        super.show();
        //设置弹出位置
        Window window = this.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wl);
    }


    public interface PhoneCallListener{

    }
}
