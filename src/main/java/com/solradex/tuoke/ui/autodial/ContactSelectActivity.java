/*
 * Sets up a contact picker whose loading, select-all, slide-bar and saving behaviour lives in
 * listener objects that are each handed this activity. The contacts already in the task come from
 * the intent extra "extra_selected" and default to an empty list. The adapter reports every
 * selection change, and the confirm button shows the count. Contacts are loaded only through the
 * permission request at the end of onCreate, after every view and listener exists.
 */
package com.solradex.tuoke.ui.autodial;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.autodial.adapter.ContactAdapter;
import com.solradex.tuoke.ui.autodial.model.ContactModel;
import com.solradex.tuoke.ui.autodial.widget.ContactFastScrollerHint;
import com.solradex.tuoke.ui.autodial.widget.SlideBarIconFontView;

import java.util.ArrayList;
import java.util.Collection;

import app.common.base.AppUtils;
import app.ui.autodial.listener.ContactLoader;
import app.ui.autodial.listener.ContactSelectAllCheckListener;
import app.ui.autodial.listener.SaveSelectedContactsListener;
import app.ui.autodial.listener.ScrollerHintListener;
import app.ui.autodial.listener.SelectAllClickListener;
import app.ui.autodial.listener.SlideBarListener;

/**
 * Picks phone contacts to add to the open dial task: an A-Z sectioned list with a slide bar,
 * select-all and a confirm button. The contacts are read once READ_CONTACTS is granted.
 */
public class ContactSelectActivity extends AppCompatActivity {
    /** Set by the dialing screen before it starts the picker; the picker saves through it. */
    public static ContactSelectCallback selectCallback;

    public ContactAdapter contactAdapter;
    /**
     * The contacts passed in by the caller; never null once onCreate has run.
     */
    public Collection<ContactModel> preselected;
    public RecyclerView recyclerView;
    public SlideBarIconFontView slideBar;
    public ContactFastScrollerHint scrollerHint;
    public CheckBox selectAllBox;
    public TextView confirmView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_select);
        // Unchecked cast of the extra; a missing extra gives null, which is replaced below by an
        // empty list.
        preselected = (Collection<ContactModel>) getIntent().getSerializableExtra("extra_selected");
        if (preselected == null) {
            preselected = new ArrayList<>();
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new ContactAdapter(this);
        recyclerView.setAdapter(contactAdapter);
        confirmView = findViewById(R.id.btn_confirm);
        confirmView.setOnClickListener(new SaveSelectedContactsListener(this));
        contactAdapter.callback = new ContactAdapter.SelectionCallback() {
            @Override
            public void onSelectionChanged(Collection<ContactModel> selected) {
                // Example: with three contacts picked the button reads 确定(3).
                confirmView.setText("确定(" + selected.size() + ")");
            }
        };

        selectAllBox = findViewById(R.id.checkbox_select_all);
        selectAllBox.setOnCheckedChangeListener(new ContactSelectAllCheckListener(this));
        findViewById(R.id.tv_select_all).setOnClickListener(new SelectAllClickListener(this));

        // One listener instance is shared: the slide bar calls it directly, and the letter hint
        // calls it through ScrollerHintListener.
        SlideBarListener slideBarListener = new SlideBarListener(this);
        slideBar = findViewById(R.id.slide_bar);
        slideBar.callback = slideBarListener;
        scrollerHint = findViewById(R.id.tv_letter_hint);
        scrollerHint.callback = new ScrollerHintListener(slideBarListener);

        // Comes last, so the adapter and views already exist when ContactLoader is run with this
        // activity.
        AppUtils.requestPermissions(this, new ContactLoader(this), Manifest.permission.READ_CONTACTS);
    }

    /** What the dialing screen hands the picker (ContactSelectCallbackAdapter). */
    public interface ContactSelectCallback {
    }
}
