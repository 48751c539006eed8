/*
 * Lists the user's own tags and lets the user delete them or add new ones. loadTags shows a
 * loading dialog, fetches all tags for the current user, keeps only TYPE_NORMAL entries in the
 * tags field, and redraws the flow layout with one chip per kept tag. Each chip's long press goes
 * to TagLongClickListener with its tag. confirmDeleteTag builds a dialog whose positive button
 * hands the tag to TagDeleteConfirmListener. loadTags clears and rebuilds both the list and the
 * layout, so calling it again refreshes the screen.
 */
package com.solradex.tuoke.ui;

import app.common.base.PermissionHelper;
import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import core.tuoke.app.ui.TagDeleteConfirmListener;
import app.ui.listener.TagLongClickListener;
import app.ui.listener.TagManagerClickListener;
import app.ui.listener.TagManagerCloseListener;
import app.phone.UserInfoManager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blulioncn.assemble.views.FlowLayout;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerTagDO;
import com.solradex.tuoke.ui.widget.TagView;

import java.util.ArrayList;
import java.util.List;

public class TagManagerActivity extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public TagManagerActivity activity;
    /**
     * Filtered copy of the fetched tags, refilled on each successful load.
     */
    public List<CustomerTagDO> tags = new ArrayList<>();
    public FlowLayout tagsLayout;
    public View addTagView;
    public static final int defaultCode = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tag_manager);
        ToastUtil.initActivity(this);
        this.activity = this;
        this.findViewById(R.id.iv_back).setOnClickListener(new TagManagerCloseListener(this));
        this.loadingDialog = new LoadingDialog(this);
        this.tagsLayout = this.findViewById(R.id.flowlayout_all_tags);
        this.addTagView = this.findViewById(R.id.iv_add_tag);
        this.addTagView.setOnClickListener(new TagManagerClickListener(this));
        this.loadTags();
    }

    /**
     * Only builds and shows the confirmation. The deletion itself is left to
     * TagDeleteConfirmListener, which receives the tag.
     */
    public final void confirmDeleteTag(CustomerTagDO tag) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.title = "提示";
        dialog.message = "确认删除该标签吗？";
        dialog.positiveText = "确定";
        dialog.positiveListener = new TagDeleteConfirmListener(this, tag);
        dialog.show();
    }

    public final void loadTags() {
        this.loadingDialog.show();
        int userId = UserInfoManager.getInstance().getUserMapId();
        new Api().fetchUserTags(String.valueOf(userId), new Api.Callback() {
            @Override
            public void onFial(int code, String msg) {
                TagManagerActivity.this.loadingDialog.dismiss();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(Object o) {
                // Raw cast: the result must be a List of CustomerTagDO, or the loop below throws
                // ClassCastException.
                List list = (List) o;
                TagManagerActivity.this.loadingDialog.dismiss();
                // Cleared before refilling, so repeated loads replace the list rather than append
                // to it.
                TagManagerActivity.this.tags.clear();
                // Only user-created tags are listed here
                for (CustomerTagDO tag : (List<CustomerTagDO>) list) {
                    // Of a result with two TYPE_NORMAL tags and one tag of another type, two chips
                    // are drawn.
                    if ("TYPE_NORMAL".equals(tag.tag_type)) {
                        TagManagerActivity.this.tags.add(tag);
                    }
                }
                TagManagerActivity activity = TagManagerActivity.this;
                activity.tagsLayout.removeAllViews();
                int padding = PermissionHelper.dp2px(5.0f);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = padding;
                lp.leftMargin = padding;
                List<CustomerTagDO> tagList = activity.tags;
                if (tagList != null) {
                    for (CustomerTagDO tag : tagList) {
                        TagView view = new TagView(activity.activity);
                        view.text = tag.tag_name;
                        view.apply();
                        // Every chip here uses type 2, the value TagAddActivity gives TYPE_NORMAL
                        // tags, and none is shown as selected.
                        view.type = 2;
                        view.apply();
                        view.selected = false;
                        view.apply();
                        view.apply();
                        view.longClickListener = new TagLongClickListener(activity, tag);
                        view.apply();
                        activity.tagsLayout.addView(view, lp);
                    }
                }
            }
        });
    }
}
