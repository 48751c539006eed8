package com.lib.accessibility.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.common.base.util.ToastUtil;
import app.dialog.RefreshServiceDialog;
import app.dialog.StartToolDialog;
import app.fragment.callback.ZanCommentRefreshCallback;
import app.fragment.callback.ZanCommentStartCallback;
import app.fragment.callback.ZanCommentTimeListener;

/**
 * Likes and comments on the Moments posted between a start and an end time of day.
 */
public class ZanCommentFragment extends BaseToolFragment {

    public TextView startTimeText;
    public TextView endTimeText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_zan_comment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        startTimeText = view.findViewById(R.id.tv_start_time);
        endTimeText = view.findViewById(R.id.tv_end_time);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_time || v.getId() == R.id.tv_end_time) {
            boolean isStart = v.getId() == R.id.tv_start_time;
            TimePickerDialog.newInstance(new ZanCommentTimeListener(this, isStart), isStart ? 0 : 23, isStart ? 0 : 59, true)
                    .show(getChildFragmentManager(), "time");
        } else {
            super.onClick(v);
        }
    }

    @Override
    public boolean checkInput() {
        String start = startTimeText.getText().toString();
        String end = endTimeText.getText().toString();
        if (!start.contains(":") || !end.contains(":")) {
            ToastUtil.show("请选择开始和结束时间");
            return false;
        }
        if (start.compareTo(end) > 0) {
            ToastUtil.show("开始时间不能晚于结束时间");
            return false;
        }
        return super.checkInput();
    }

    @Override
    public String getDesc() {
        return "给指定时间段内发布的朋友圈点赞并评论";
    }

    @Override
    public String getContentHint() {
        return "请输入评论内容";
    }

    @Override
    public String getCountHint() {
        return null;
    }

    @Override
    public int getHintType() {
        return 7;
    }

    @Override
    public RefreshServiceDialog.RefreshCallback refreshAction() {
        return new ZanCommentRefreshCallback(this);
    }

    @Override
    public StartToolDialog.StartCallback startAction() {
        return new ZanCommentStartCallback(this);
    }
}
