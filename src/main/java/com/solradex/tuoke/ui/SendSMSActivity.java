/*
 * Shows a list of name and phone entries passed in by the caller, lets the user remove entries and
 * type a message, and keeps the number of remaining entries on screen. The static start method
 * packs the list into the intent under "extra_list", and onCreate reads it back from that same
 * key, so the two must match. Each row's delete icon removes its entry through the adapter and
 * then rewrites the count from the adapter's data list. The send button and the back icon each get
 * a listener that receives this activity.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.ui.listener.SendSmsClickListener;
import app.ui.listener.SendSmsCloseListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.solradex.tuoke.R;

import java.io.Serializable;
import java.util.List;

public class SendSMSActivity extends AppCompatActivity {

    public List<PhoneEntity> phoneList;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public TextView titleView;
    public ImageView backButton;
    public TextView countView;
    public EditText messageInput;
    public View sendButton;

    /**
     * The list is cast to Serializable, so the caller must pass a list implementation that is
     * serializable, such as ArrayList. Any other list makes this cast throw ClassCastException.
     */
    public static void start(Context c, List<PhoneEntity> phoneList) {
        Intent intent = new Intent(c, SendSMSActivity.class);
        intent.putExtra("extra_list", (Serializable)phoneList);
        c.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_s_m_s);
        ToastUtil.initActivity(this);
        // This is an unchecked cast. If the activity is started without the extra, the value is
        // null and the size call below throws.
        phoneList = (List<PhoneEntity>)getIntent().getSerializableExtra("extra_list");
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new SendSmsCloseListener(this));
        titleView = findViewById(R.id.tv_title);
        titleView.setText("群发短信");
        recyclerView = findViewById(R.id.recyclerview_list);
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setDataList(phoneList);
        countView = findViewById(R.id.tv_count);
        // The count is written here and again each time a row is removed.
        int count = phoneList.size();
        countView.setText(String.valueOf(count));
        messageInput = findViewById(R.id.et_sms_message);
        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(new SendSmsClickListener(this));
    }

    /**
     * Serializable so that a list of these can travel in an Intent extra. The no-argument
     * constructor leaves both name and phone null.
     */
    public static class PhoneEntity implements Serializable {
        public String name;
        public String phone;
        public PhoneEntity() {
        }

        public PhoneEntity(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }
    }

    public class ListAdapter extends ListBaseAdapter<SendSMSActivity.PhoneEntity> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_send_sms;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // Each row shows one entry's name and phone, and its delete icon removes the entry at
            // the position this row was bound with.
            SendSMSActivity.PhoneEntity item = this.dataList.get(position);
            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            nameView.setText(item.name);
            TextView phoneView = (TextView) holder.getView(R.id.tv_phone);
            phoneView.setText(item.phone);
            View deleteView = holder.getView(R.id.iv_delete);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ListAdapter.this.remove(position);
                    // The size is read after the removal, so with three entries, deleting one
                    // shows 2.
                    countView.setText(String.valueOf(dataList.size()));
                }
            });
        }
    }
}
