/*
 * Lists contacts in a swipeable pull-to-refresh list where each row has a checkbox and a delete
 * action, alongside a search box, select-all box, count label and menu. onCreate wires these views
 * to listener classes that receive this activity, then asks for contact read and write
 * permissions. Rows are ContactManager.Contact objects; the row checkbox sets their selection flag
 * and getSelectedContacts reads it. A delete goes from DeleteClickListener to
 * ConfirmDeleteListener to ContactRemovedCallback, and all three rely on the row position captured
 * at bind time.
 */
package com.solradex.tuoke.ui;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.base.common.dialog.LoadingDialog;
import app.ui.listener.ContactManagerClickListener;
import app.ui.listener.ContactManagerRefreshListener;
import app.ui.listener.ContactPermissionListener;
import app.ui.listener.ContactSearchTextWatcher;
import app.ui.listener.ContactSelectAllListener;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blulioncn.assemble.widget.RefreshNewSwipeRecyclerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.util.ContactManager;

import java.util.ArrayList;
import java.util.List;

public class ContactManagerActivity extends AppCompatActivity {
    public static final int INITIAL_FLAG;
    public RefreshNewSwipeRecyclerView swipeRecyclerView;
    public ListAdapter adapter;
    public LoadingDialog dialog;
    public List<ContactManager.Contact> contacts;

    public EditText searchBox;

    public CheckBox selectAllBox;
    public TextView tvPhoneCount;
    /**
     * Holds this activity for listeners and helpers that reach it through outerActivity().
     */
    public ContactManagerActivity activity;
    public View menuView;

    static {
        INITIAL_FLAG = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_manager);
        ToastUtil.initStatusBar(this);
        activity = this;
        dialog = new LoadingDialog(this);
        swipeRecyclerView = findViewById(R.id.refreshNewSwipeRecyclerView);
        adapter = new ListAdapter(this);
        // wire the adapter and layout manager into the swipe list
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The swipe list keeps its own reference to the adapter, and the adapter gets a
        // RefreshHelper built on the same list. Both are set before the inner RecyclerView
        // receives the adapter and layout manager.
        swipeRecyclerView.adapter = adapter;
        adapter.refreshHelper = new RefreshNewSwipeRecyclerView.RefreshHelper(swipeRecyclerView);
        swipeRecyclerView.recyclerView.setAdapter(adapter);
        swipeRecyclerView.recyclerView.setLayoutManager(manager);
        // Refresh gestures go to ContactManagerRefreshListener, which is given this activity.
        swipeRecyclerView.setOnRefreshListener(new ContactManagerRefreshListener(this));

        selectAllBox = findViewById(R.id.checkbox_select_all);
        selectAllBox.setOnCheckedChangeListener(new ContactSelectAllListener(this));
        tvPhoneCount = findViewById(R.id.tv_phone_count);
        searchBox = findViewById(R.id.et_search);
        // Every text change in the search box is passed to ContactSearchTextWatcher together with
        // this activity.
        searchBox.addTextChangedListener(new ContactSearchTextWatcher(this));

        menuView = findViewById(R.id.iv_menu);
        menuView.setOnClickListener(new ContactManagerClickListener(this));

        // Permissions are requested last, once every view and listener exists, and the outcome
        // goes to ContactPermissionListener.
        requestContactPermissions(this);
    }




    public class ListAdapter extends RefreshNewSwipeRecyclerView.RefreshListAdapter<ContactManager.Contact> {


        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contact_manager;
        }

        @Override
        public void onBindItemHolder(RefreshNewSwipeRecyclerView.SwipeSuperViewHolder holder, int position) {

            final ContactManager.Contact contact = dataList.get(position);
            // The delete listener captures this row's position now. It stays correct only because
            // ContactRemovedCallback rebinds the later rows after a removal.
            holder.getView(R.id.tv_delete).setOnClickListener(new DeleteClickListener(this,contact,position));
            ((TextView) holder.getView(R.id.tv_phone)).setText(contact.getPhoneStr());
            ((TextView) holder.getView(R.id.tv_name)).setText(contact.getName());

            CheckBox checkBox = holder.getView(R.id.checkbox_select);
            // The old listener is removed before setChecked so that a recycled row does not write
            // its new state into the contact it showed before.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(contact.isSelect());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    contact.setSelect(isChecked);
                }
            });
        }

        /**
         * Returns the ticked contacts in list order, or an empty list when none are ticked.
         */
        public List<ContactManager.Contact> getSelectedContacts() {
            List<ContactManager.Contact> contacts = new ArrayList<>();
            for (ContactManager.Contact contact : dataList) {
                if(contact.isSelect()){
                    contacts.add(contact);
                }
            }
            return contacts;
        }

        /**
         * Gives DeleteClickListener and ConfirmDeleteListener the enclosing activity. It is
         * package-private, so only this package can call it.
         */
        ContactManagerActivity outerActivity() {
            return ContactManagerActivity.this;
        }
    }



    /**
     * Requests contact read and write together in one call. It is static and takes the activity
     * explicitly.
     */
    public static void requestContactPermissions(ContactManagerActivity activity) {
        PermissionHelper.requestPermissions(activity,
                new ContactPermissionListener(activity),
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
        );
    }
}
