/*
 * Edit screen for one employee. It reads the employee and the full employee list from the intent
 * extras, fills editable fields with nickname, company and title, and shows the bound phone
 * read-only. The list, minus the employee itself, backs a spinner for choosing a parent, which
 * starts on the current parent when that parent is in the list. ManagerEmployeeSelectListener
 * handles spinner changes and EmployeeInfoSaveClickListener handles saving. Both receive the
 * activity and work with its public fields, such as the edits and selectedParentId.
 */
package com.solradex.tuoke.ui;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.ui.listener.BackClickListener;
import app.ui.listener.EmployeeInfoSaveClickListener;
import app.ui.listener.ManagerEmployeeSelectListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.UserMapTreeDO;

import java.util.List;

public class ManagerEmployeeInfoActivity extends AppCompatActivity {
    public UserMapTreeDO.UserMapInfo userInfo;
    public LoadingDialog loadingDialog;
    public List<UserMapTreeDO.UserMapInfo> userList;
    public ArrayAdapter<UserMapTreeDO.UserMapInfo> parentAdapter;
    public EditText phoneEdit;
    public EditText nicknameEdit;
    public EditText companyEdit;
    public EditText companyTitleEdit;
    public Spinner parentSpinner;
    public View parentLayout;
    /**
     * Stays 0 unless the current parent is found in userList below or the spinner listener sets
     * it.
     */
    public int selectedParentId;
    public static final int DEFAULT_VALUE = 0;

    public ManagerEmployeeInfoActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_manager_employee_info);
        ToastUtil.setupActivity(this);
        // Both extras are dereferenced right away, in the phone field and the loop below, so a
        // missing extra fails during onCreate.
        this.userInfo = (UserMapTreeDO.UserMapInfo)this.getIntent().getSerializableExtra("EXTRA_USER_MAP_INFO");
        this.userList = (List)this.getIntent().getSerializableExtra("EXTRA_USER_MAP_INFO_LIST");
        this.findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        this.loadingDialog = new LoadingDialog(this);
        this.phoneEdit =  this.findViewById(R.id.et_bind_user_phome);
        this.phoneEdit.setText(this.userInfo.bind_user_phone);
        this.phoneEdit.setEnabled(false);
        this.nicknameEdit = this.findViewById(R.id.et_company_nickname);
        this.nicknameEdit.setText(this.userInfo.company_nickname);
        this.companyEdit = this.findViewById(R.id.et_company);
        this.companyEdit.setText(this.userInfo.company);
        this.companyTitleEdit = this.findViewById(R.id.et_company_title);
        this.companyTitleEdit.setText(this.userInfo.company_title);
        this.parentSpinner = this.findViewById(R.id.spinner_parent);
        this.parentLayout = this.findViewById(R.id.ll_set_parent);
        // An employee whose parent_id is 0 gets no parent chooser at all.
        if (this.userInfo.parent_id == 0) {
            this.parentLayout.setVisibility(View.GONE);
        }

        // An employee cannot be chosen as its own parent
        for (UserMapTreeDO.UserMapInfo info : this.userList) {
            // Breaking right after remove stops the for-each iterator from advancing over a
            // modified list, which would throw ConcurrentModificationException. Only the first
            // entry with a matching id is removed.
            if (this.userInfo.id == info.id) {
                this.userList.remove(info);
                break;
            }
        }

        // The spinner shows each UserMapInfo through its toString, since no custom view binding is
        // supplied.
        this.parentAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.userList);
        this.parentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.parentSpinner.setAdapter(this.parentAdapter);
        this.parentSpinner.setOnItemSelectedListener(new ManagerEmployeeSelectListener(this));

        for(int i = 0; i < this.userList.size(); ++i) {
            UserMapTreeDO.UserMapInfo info = this.userList.get(i);
            // For example, parent_id 12 found at index 3 selects spinner position 3 and sets
            // selectedParentId to 12. With no match the spinner stays on its first item and
            // selectedParentId stays 0.
            if (this.userInfo.parent_id == info.id) {
                this.parentSpinner.setSelection(i);
                this.selectedParentId = this.userInfo.parent_id;
                break;
            }
        }

        this.findViewById(R.id.btn_save).setOnClickListener(new EmployeeInfoSaveClickListener(this));
    }
}
