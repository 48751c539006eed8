/*
 * Likes friends on the WeChat Sports ranking, either a counted part of them or all of them. Two
 * check boxes pick the mode, and their listeners handle switching between the two. checkInput
 * skips the count check when "all" is on.
 */
package com.lib.accessibility.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solradex.tuoke.R;

import app.listener.binding.SportPostsFirstTabListener;
import app.listener.binding.SportPostsRefreshAction;
import app.listener.binding.SportPostsSecondTabListener;
import app.listener.binding.SportPostsStartAction;

/**
 * Likes on the WeChat Sports ranking: part of the friends (a count) or all of them.
 */
public class SportPostsActivity extends BaseToolActivity {

    public CheckBox partCheckBox;
    public CheckBox allCheckBox;
    public TextView partTitleText;
    public TextView allTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAction = new SportPostsStartAction(this);
        refreshAction = new SportPostsRefreshAction(this);
        setupTool(R.layout.activity_wx_sport_posts, "微信运动点赞", "在微信运动排行榜中逐个点赞",
                null, "请输入点赞人数", 2);
        partCheckBox = findViewById(R.id.cb_part);
        allCheckBox = findViewById(R.id.cb_all);
        partTitleText = findViewById(R.id.tv_part_title);
        allTitleText = findViewById(R.id.tv_all_title);
        // Listeners go on before setChecked(true), so if the box starts unchecked, the part
        // listener also runs for the initial choice.
        partCheckBox.setOnCheckedChangeListener(new SportPostsFirstTabListener(this));
        allCheckBox.setOnCheckedChangeListener(new SportPostsSecondTabListener(this));
        partCheckBox.setChecked(true);
    }

    @Override
    public boolean checkInput() {
        // The || short-circuits: with "all" checked the base checks, count included, never run.
        // With "part" checked the result is whatever super.checkInput returns.
        return allCheckBox.isChecked() || super.checkInput();
    }
}
