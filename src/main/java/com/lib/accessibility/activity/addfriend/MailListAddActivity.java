/*
 * Lists phone numbers, passed as a JSON string array in the "json" extra, as a checkable list. The
 * title depends on the isResources flag. ContactAdapter holds a ContactItem for each number and
 * keeps its checked flag. MailListCheckListener updates that flag from each row's check box. The
 * next button collects the checked numbers in list order and sends them as JSON to
 * WxReadyAddActivity.
 */
package com.lib.accessibility.activity.addfriend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.solradex.tuoke.R;

import java.util.ArrayList;
import java.util.List;

import app.addfriend.listener.MailListCheckListener;
import app.assist.core.model.ContactItem;
import app.common.base.util.ToastUtil;

/**
 * Numbers to add on WeChat, from the phone's contacts (extra isResources) or from a search's
 * results; up to 20 are picked and go on to WxReadyAddActivity. Extra json: the numbers as a JSON
 * list.
 */
public class MailListAddActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;
    public TextView selectedCountText;
    public ContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_mail_list_add);
        ToastUtil.setupActivity(this);
        context = this;
        boolean fromContacts = getIntent().getBooleanExtra("isResources", false);
        ((TextView) findViewById(R.id.tv_title)).setText(fromContacts ? "通讯录加好友" : "搜索结果加好友");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        selectedCountText = findViewById(R.id.tv_select_count);
        // Starts at 0 because no item begins checked; updates to this count come from outside this
        // class.
        selectedCountText.setText(Html.fromHtml("已选<font color='#33CA90'>0</font>，一次最多20人"));

        adapter = new ContactAdapter(this);
        String json = getIntent().getStringExtra("json");
        // With no extra the list is empty and tv_empty shows. A duplicate number in the JSON
        // becomes a second, separate row.
        List<String> phones = json == null ? new ArrayList<String>() : JSON.parseArray(json, String.class);
        for (String phone : phones) {
            adapter.contactList.add(new ContactItem(phone));
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerview_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_empty).setVisibility(phones.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.btn_next) {
            // Walks contactList in order, so the numbers reach the next screen in the order they
            // are listed.
            ArrayList<String> selected = new ArrayList<>();
            for (ContactItem item : adapter.contactList) {
                if (item.checked) {
                    selected.add(item.phone);
                }
            }
            // With nothing checked it stays on this screen and shows only the toast.
            if (selected.isEmpty()) {
                ToastUtil.show("请选择号码");
                return;
            }
            Intent intent = new Intent(this, WxReadyAddActivity.class);
            // The same "json" extra format this screen reads; WxReadyAddActivity joins the numbers
            // into lines.
            intent.putExtra("json", JSON.toJSONString(selected));
            startActivity(intent);
        }
    }

    /**
     * Keeps the rows' data in contactList. The checked flag lives on each ContactItem, not on the
     * view, so a row shows the right state after its view is recycled.
     */
    public static class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

        public final MailListAddActivity activity;
        public final List<ContactItem> contactList = new ArrayList<>();

        public ContactAdapter(MailListAddActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_mail_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ContactItem item = contactList.get(position);
            holder.nameText.setText(item.phone);
            // The number's colour follows its checked flag: theme colour when checked, grey when
            // not.
            holder.nameText.setTextColor(ContextCompat.getColor(activity, item.checked ? R.color.themeColor : R.color.gray_5e));
            // A recycled holder still has the previous item's listener. Without this null,
            // setChecked below would fire it and change the old item's flag.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(item.checked);
            // A fresh listener is bound to this holder and item, so later taps update the item now
            // shown.
            holder.checkBox.setOnCheckedChangeListener(new MailListCheckListener(this, holder, item));
        }

        @Override
        public int getItemCount() {
            return contactList.size();
        }

        /**
         * Caches the row's check box and number text, so binding doesn't look them up again.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;
            public TextView nameText;

            public ViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.checkbox_select);
                nameText = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
