/*
 * Likes back on the WeChat Sports ranking, through either of two options. It uses its own layout.
 * Two check boxes and their labels are found after the base class has inflated that layout and
 * wired the shared fields. The two option listeners handle the boxes, and the first option starts
 * checked. Only the like count is asked for, since the content hint is null.
 */
package com.lib.accessibility.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;

import app.dialog.RefreshServiceDialog;
import app.dialog.StartToolDialog;
import app.fragment.callback.SportPostsRefreshCallback;
import app.fragment.callback.SportPostsStartCallback;
import app.fragment.callback.SportPostsSecondOptionCheckListener;
import app.fragment.callback.SportPostsFirstOptionCheckListener;

/**
 * WeChat Sports likes back: only the friends who liked you (first option) or everyone on the
 * ranking (second option).
 */
public class SportPostsFragment extends BaseToolFragment {

    public CheckBox firstOptionBox;
    public CheckBox secondOptionBox;
    public TextView firstOptionText;
    public TextView secondOptionText;

    @Override
    public int getLayoutId() {
        // This layout must also hold the base ids (tv_desc, et_content, et_count, tv_refresh,
        // btn_start), since the base onCreateView looks them all up.
        return R.layout.fragment_wx_sport_posts;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call inflates getLayoutId() and wires the shared fields; the option views are
        // found in the view it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        firstOptionBox = view.findViewById(R.id.cb_first_option);
        secondOptionBox = view.findViewById(R.id.cb_second_option);
        firstOptionText = view.findViewById(R.id.tv_first_option);
        secondOptionText = view.findViewById(R.id.tv_second_option);
        firstOptionBox.setOnCheckedChangeListener(new SportPostsFirstOptionCheckListener(this));
        secondOptionBox.setOnCheckedChangeListener(new SportPostsSecondOptionCheckListener(this));
        // Checked after the listeners are attached, so if the box starts unchecked, the
        // first-option listener runs for the initial state.
        firstOptionBox.setChecked(true);
        return view;
    }

    @Override
    public String getDesc() {
        return "在微信运动排行榜中给好友点赞";
    }

    @Override
    public String getContentHint() {
        return null;
    }

    @Override
    public String getCountHint() {
        // checkInput is inherited unchanged, so whenever the count field is visible it must hold a
        // number above zero, whichever option is on.
        return "请输入点赞人数";
    }

    @Override
    public int getHintType() {
        return 2;
    }

    @Override
    public RefreshServiceDialog.RefreshCallback refreshAction() {
        return new SportPostsRefreshCallback(this);
    }

    @Override
    public StartToolDialog.StartCallback startAction() {
        return new SportPostsStartCallback(this);
    }
}
