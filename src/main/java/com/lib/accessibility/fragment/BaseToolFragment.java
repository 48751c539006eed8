package com.lib.accessibility.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.lib.accessibility.activity.BaseToolActivity;
import com.solradex.tuoke.R;

import app.common.base.util.ToastUtil;
import app.dialog.RefreshServiceDialog;
import app.dialog.StartToolDialog;
import app.hint.HintTextSetter;

/**
 * One WeChat tool as a fragment: its settings, 开始 (once they are filled in, StartToolDialog runs
 * its action) and 刷新 (RefreshServiceDialog).
 */
public abstract class BaseToolFragment extends Fragment implements View.OnClickListener {

    public Context context;
    public View rootView;
    public EditText contentEdit;
    public EditText countEdit;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /** The layout: it holds tv_desc, et_content, et_count, tv_refresh and btn_start. */
    public int getLayoutId() {
        return R.layout.fragment_wx_tool;
    }

    public abstract String getDesc();

    /** Hint of the message field, or null when the tool has none. */
    public abstract String getContentHint();

    /** Hint of the count field, or null when the tool has none. */
    public abstract String getCountHint();

    /** Where the user waits in WeChat (HintTextSetter's type). */
    public int getHintType() {
        return 0;
    }

    public abstract RefreshServiceDialog.RefreshCallback refreshAction();

    public abstract StartToolDialog.StartCallback startAction();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ((TextView) rootView.findViewById(R.id.tv_desc)).setText(getDesc());
        contentEdit = rootView.findViewById(R.id.et_content);
        contentEdit.setHint(getContentHint());
        contentEdit.setVisibility(getContentHint() == null ? View.GONE : View.VISIBLE);
        countEdit = rootView.findViewById(R.id.et_count);
        countEdit.setHint(getCountHint());
        countEdit.setVisibility(getCountHint() == null ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.tv_refresh).setOnClickListener(this);
        rootView.findViewById(R.id.btn_start).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_refresh) {
            new RefreshServiceDialog(context, refreshAction()).show();
        } else if (v.getId() == R.id.btn_start) {
            if (!checkInput()) {
                return;
            }
            StartToolDialog dialog = new StartToolDialog(context, startAction());
            dialog.hint = new HintTextSetter(getHintType());
            dialog.show();
        }
    }

    /** False (after a toast) when one of the tool's settings is missing. */
    public boolean checkInput() {
        if (contentEdit.getVisibility() == View.VISIBLE) {
            String content = contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show(getContentHint());
                return false;
            }
        }
        if (countEdit.getVisibility() == View.VISIBLE) {
            int count = BaseToolActivity.toInt(countEdit.getText().toString());
            if (count <= 0) {
                ToastUtil.show(getCountHint());
                return false;
            }
        }
        return true;
    }
}
