/*
 * Shows a list of name and phone pairs handed over by launch and lets the user delete rows from
 * it. Before adding, the screen also collects a message and a time limit. launch puts the list
 * into the intent under "extra_list", and onCreate reads it back and passes it to ListAdapter.
 * onCreate then points entities at the adapter's own list, so deletions and the count in countView
 * use the same list. The back, help and add buttons are handled by listener classes that are given
 * this activity.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.ui.listener.AutoAddWechatCloseListener;
import app.ui.listener.AutoAddWechatHelpClick;
import app.ui.listener.AutoAddWechatWarningClickListener;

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

public class AutoAddWechatActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public EditText addMessageInput;
    public ImageView ivBack;
    public ImageView helpView;
    public EditText timeLimitInput;
    public View addButton;
    public TextView titleView;
    public TextView countView;
    public List<WechatEntity> entities;

    public static void launch(Context context, List<WechatEntity> list){
        Intent intent = new Intent(context, AutoAddWechatActivity.class);
        // The cast requires the caller's List to be a Serializable implementation such as
        // ArrayList; otherwise it throws ClassCastException.
        intent.putExtra("extra_list", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_add_wechat);

        ToastUtil.setupActivity(this);
        entities = (List<WechatEntity>) getIntent()
                .getSerializableExtra("extra_list");


        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new AutoAddWechatCloseListener(this));
        titleView = findViewById(R.id.tv_title);
        titleView.setText("自动添加微信");
        helpView = findViewById(R.id.iv_help);
        helpView.setOnClickListener(new AutoAddWechatHelpClick(this));

        recyclerView = findViewById(R.id.recyclerview_list);
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setDataList(entities);
        // Re-pointing entities at dataList keeps one list in use, whatever object setDataList
        // stores. The count and deletions both read that same object.
        entities = adapter.dataList;

        countView = findViewById(R.id.tv_count);
        int size = entities.size();
        // Set here and updated again whenever a row is deleted.
        countView.setText(String.valueOf(size));
        addMessageInput = findViewById(R.id.et_add_message);
        timeLimitInput = findViewById(R.id.et_time_limit);
        addButton = findViewById(R.id.btn_add);
        addButton.setOnClickListener(new AutoAddWechatWarningClickListener(this));
    }



    public class ListAdapter extends ListBaseAdapter<WechatEntity> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_wechat;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            // position is captured when the row is bound, and the delete listener below uses that
            // captured value.
            WechatEntity entity = dataList.get(position);
            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            nameView.setText(entity.name);
            TextView phoneView = (TextView) holder.getView(R.id.tv_phone);
            phoneView.setText(entity.phone);
            holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(position);
                    // The count is read from dataList after the removal, so deleting one of 5 rows
                    // shows 4.
                    countView.setText(String.valueOf(dataList.size()));
                }
            });
        }
    }


    /**
     * Serializable so that a list of these can travel in the launch intent. The no-argument
     * constructor leaves name and phone null, which a TextView shows as empty text.
     */
    public static class WechatEntity implements Serializable {
        public String name;
        public String phone;
        public WechatEntity(){}

        public WechatEntity(String name, String phone){
            this.name = name;
            this.phone = phone;
        }
    }
}
