/*
 * Sets up a form for a new talk entry: a category spinner, title, question, answer and provider
 * fields, and a save button handled by TalkAddSubmitListener. The fields and listeners are wired
 * first. The loading dialog is shown last, just before the category request, whose result goes to
 * TalkAddSpinnerCallback together with the activity, which gives the spinner its categories.
 */
package com.solradex.tuoke.ui;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.ui.listener.TalkAddBackClickListener;
import app.ui.listener.TalkAddSpinnerCallback;
import app.ui.listener.TalkAddSubmitListener;
import app.phone.UserInfoManager;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.TalkCategoryDO;

public class TalkAddActivity extends AppCompatActivity {
    public TalkAddActivity activity;
    public LoadingDialog loadingDialog;
    public Spinner categorySpinner;
    /**
     * Typed to TalkCategoryDO, so an ArrayAdapter with its default binding shows each item's
     * toString in the spinner.
     */
    public ArrayAdapter<TalkCategoryDO> categoryAdapter;
    public EditText titleInput;
    public EditText questionInput;
    public EditText answerInput;
    public EditText providerInput;
    /**
     * Starts null, so no category counts as chosen until something assigns one.
     */
    public TalkCategoryDO selectedCategory;
    public static final int defaultCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_add);
        ToastUtil.initActivity(this);
        this.activity = this;
        this.loadingDialog = new LoadingDialog(this);
        this.categorySpinner = this.findViewById(R.id.spinner_category);
        this.findViewById(R.id.iv_back).setOnClickListener(new TalkAddBackClickListener(this));
        this.titleInput = this.findViewById(R.id.et_title);
        this.questionInput = this.findViewById(R.id.et_question);
        this.answerInput = this.findViewById(R.id.et_answer);
        this.providerInput = this.findViewById(R.id.et_provider);
        this.findViewById(R.id.btn_save).setOnClickListener(new TalkAddSubmitListener(this));
        // Shown before the request, so the form is covered while the categories load.
        this.loadingDialog.show();
        int userId = UserInfoManager.getInstance().getUserMapId();
        new Api().fetchTalkCategorys(String.valueOf(userId), new TalkAddSpinnerCallback(this));
    }
}
