package com.lib.accessibility.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;

import app.assist.core.prompt.RefreshPrompt;
import app.assist.core.prompt.StartPrompt;
import app.common.base.util.ToastUtil;
import app.hint.HintTextSetter;

/**
 * One WeChat tool: its settings, 开始 (once they are filled in, StartPrompt runs the start action)
 * and 刷新 (RefreshPrompt runs the refresh action).
 */
public abstract class BaseToolActivity extends AppCompatActivity implements View.OnClickListener {

    public Context context;
    /** Where the user waits in WeChat while the tool runs (HintTextSetter's type). */
    public int hintType;
    public StartPrompt.StartAction startAction;
    public RefreshPrompt.RefreshAction refreshAction;
    public EditText contentEdit;
    public EditText countEdit;

    /**
     * Shows layoutId; contentHint / countHint name the message and count fields, null hides one.
     */
    public void setupTool(int layoutId, String title, String desc, String contentHint, String countHint, int hintType) {
        setContentView(layoutId);
        ToastUtil.setupActivity(this);
        context = this;
        this.hintType = hintType;
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_desc)).setText(desc);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_refresh).setOnClickListener(this);
        findViewById(R.id.btn_start).setOnClickListener(this);
        contentEdit = findViewById(R.id.et_content);
        countEdit = findViewById(R.id.et_count);
        if (contentEdit != null) {
            contentEdit.setHint(contentHint);
            contentEdit.setVisibility(contentHint == null ? View.GONE : View.VISIBLE);
        }
        if (countEdit != null) {
            countEdit.setHint(countHint);
            countEdit.setVisibility(countHint == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_refresh) {
            new RefreshPrompt(this, refreshAction).show();
        } else if (v.getId() == R.id.btn_start) {
            if (!checkInput()) {
                return;
            }
            StartPrompt prompt = new StartPrompt(this, startAction);
            prompt.hint = new HintTextSetter(hintType);
            prompt.show();
        }
    }

    /** False (after a toast) when one of the tool's settings is missing. */
    public boolean checkInput() {
        if (contentEdit != null && contentEdit.getVisibility() == View.VISIBLE) {
            String content = contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show(contentEdit.getHint().toString());
                return false;
            }
        }
        if (countEdit != null && countEdit.getVisibility() == View.VISIBLE) {
            int count = toInt(countEdit.getText().toString());
            if (count <= 0) {
                ToastUtil.show(countEdit.getHint().toString());
                return false;
            }
        }
        return true;
    }

    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
