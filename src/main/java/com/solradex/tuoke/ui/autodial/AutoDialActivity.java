/*
 * Shows the dial tasks stored in the local greenDAO database, highest id first, and reloads them
 * on every resume so that counts written by a dialing session appear on return. A new task is
 * inserted holding only its name and is opened in DialingActivity; tapping a row opens the same
 * screen for that task. Deleting a task asks for confirmation, then removes the task's dial
 * records by task id, then the task itself, and reloads the list. The empty text is visible
 * exactly when the query returns no tasks.
 */
package com.solradex.tuoke.ui.autodial;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.solradex.tuoke.R;
import com.solradex.tuoke.greendao.DialRecordEntityDao;
import com.solradex.tuoke.greendao.DialTaskEntity;
import com.solradex.tuoke.greendao.DialTaskEntityDao;
import com.solradex.tuoke.ui.AutoDialSetingActivity;

import java.util.List;

import app.base.common.widget.dialog.ConfirmDialog;
import app.crm.core.db.DatabaseManager;
import app.ui.autodial.listener.dialog.AutoDialDialog;

/**
 * The in-app auto dial: the dial tasks kept in the local database, newest first. A task opens its
 * dialing session; "new task" asks a name and opens an empty session; the settings hold the
 * interval and the daily limit.
 */
public class AutoDialActivity extends AppCompatActivity {
    public Context context;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_dial_task);
        context = this;
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AutoDialSetingActivity.class));
            }
        });
        findViewById(R.id.tv_new_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is inserted until onConfirm runs with the typed name.
                AutoDialDialog dialog = new AutoDialDialog(context);
                dialog.listener = new AutoDialDialog.DialTaskListener() {
                    @Override
                    public void onConfirm(String taskName) {
                        DialTaskEntity task = new DialTaskEntity();
                        task.setTask_name(taskName);
                        // Stored before the session opens; DialingActivity queries the task's
                        // records and updates the task by its id.
                        DatabaseManager.getInstance().insertTask(task);
                        // Only the name is set here. DialingActivity.showTask fills in the create
                        // time, and the user id when a user is logged in, because create time is
                        // still null.
                        DialingActivity.start(context, task);
                    }
                };
                dialog.show();
            }
        });
        emptyView = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the list is filled
        // without a load in onCreate and picks up new tasks and counts from DialingActivity.
        loadTasks();
    }

    public void loadTasks() {
        // Queries the DAO directly, ordered by descending id, so the task with the highest id is
        // at the top.
        List<DialTaskEntity> tasks = DatabaseManager.getInstance().daoSession.dialTaskEntityDao.queryBuilder()
                .orderDesc(DialTaskEntityDao.Properties.Id).list();
        adapter.setDataList(tasks);
        emptyView.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Deletes the task and its numbers. */
    public void deleteTask(DialTaskEntity task) {
        // The records go first, matched by task id, so none are left pointing at a deleted task.
        // executeDeleteWithoutDetachingEntities deletes in SQL without removing the matching
        // entities from the session's cache.
        DatabaseManager.getInstance().daoSession.dialRecordEntityDao.queryBuilder()
                .where(DialRecordEntityDao.Properties.Task_id.eq(task.getId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        DatabaseManager.getInstance().daoSession.dialTaskEntityDao.delete(task);
        // The reload updates both the list and the empty text.
        loadTasks();
    }

    public class ListAdapter extends ListBaseAdapter<DialTaskEntity> {
        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dial_task;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final DialTaskEntity task = dataList.get(position);
            ((TextView) holder.getView(R.id.tv_task_name)).setText(task.getTask_name());
            // The counts are nullable wrappers. On an entity that was only given a name they are
            // null, and such a task shows as 已拨 0 / 0.
            int dialed = task.getDialed_count() == null ? 0 : task.getDialed_count();
            int total = task.getPhone_count() == null ? 0 : task.getPhone_count();
            ((TextView) holder.getView(R.id.tv_count)).setText("已拨 " + dialed + " / " + total);
            ((TextView) holder.getView(R.id.tv_create_time)).setText(task.getCreate_time() == null ? "" : task.getCreate_time());
            // Rebinding replaces the listeners, so each handler acts on the task now bound at this
            // position.
            holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialingActivity.start(context, task);
                }
            });
            holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting needs confirmation; only the positive button deletes, after it
                    // dismisses the dialog, and the negative one only dismisses it.
                    ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.title = "删除任务";
                    dialog.message = "确定删除任务【" + task.getTask_name() + "】及其中的号码吗？";
                    dialog.positiveText = "删除";
                    dialog.positiveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            d.dismiss();
                            deleteTask(task);
                        }
                    };
                    dialog.negativeText = "取消";
                    dialog.negativeListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            d.dismiss();
                        }
                    };
                    dialog.show();
                }
            });
        }
    }
}
