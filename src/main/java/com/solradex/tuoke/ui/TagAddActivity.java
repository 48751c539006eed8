/*
 * Edits the tag set of one customer. It starts from the tags passed in the intent, shows them as
 * chips followed by a text input, and fetches the user's full tag list to show as selectable
 * chips. selectedTags is the working set shared with the click, text and confirm listeners.
 * originalTags keeps a snapshot of the starting set so saveTags can tell whether anything changed.
 * renderSelectedTags rebuilds the top layout from selectedTags on every call, and renderAllTags
 * does the same for allTags, marking chips whose tag is in selectedTags. saveTags sends the chosen
 * tag ids as one comma-joined string and closes the screen on success.
 */
package com.solradex.tuoke.ui;

import app.common.base.PermissionHelper;
import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.base.common.widget.dialog.ConfirmDialog;
import app.base.helper.util.AccountUtils;
import app.ui.listener.TagAddCallback;
import app.ui.listener.TagAddCloseClickListener;
import app.ui.listener.TagAddDismissListener;
import app.ui.listener.TagAddTextWatcher;
import app.ui.listener.TagClickListener;
import app.ui.listener.TagRemoveConfirmListener;
import app.ui.listener.TagSaveClickListener;
import app.phone.UserInfoManager;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blulioncn.assemble.views.FlowLayout;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerTagDO;
import com.solradex.tuoke.ui.widget.TagView;

import java.util.ArrayList;
import java.util.List;

public class TagAddActivity extends AppCompatActivity {
    public View saveButton;
    public FlowLayout selectedTagsLayout;
    public FlowLayout allTagsLayout;
    /**
     * Holds -1 when the intent carries no customer id. The value is sent unchanged in saveTags.
     */
    public int customerId;
    public List<CustomerTagDO> selectedTags;
    public List<CustomerTagDO> allTags;
    /**
     * A separate list, so later changes to selectedTags do not alter this snapshot. The tag
     * objects themselves are shared between the two lists.
     */
    public List<CustomerTagDO> originalTags = new ArrayList<>();
    public TagAddActivity activity;
    public EditText tagInput;
    public LoadingDialog loadingDialog;
    public static final int defaultCode = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_tag);
        ToastUtil.initActivity(this);
        this.activity = this;
        this.customerId = this.getIntent().getIntExtra("extra_customerid", -1);
        // The extra must be present: addAll on the next line throws NullPointerException if this
        // is null.
        this.selectedTags = (List<CustomerTagDO>)this.getIntent().getSerializableExtra("extra_tags");
        this.originalTags.addAll(this.selectedTags);
        this.loadingDialog = new LoadingDialog(this);
        this.findViewById(R.id.iv_back).setOnClickListener(new TagAddCloseClickListener(this));
        this.saveButton = this.findViewById(R.id.btn_save);
        this.selectedTagsLayout = this.findViewById(R.id.flowlayout_tags);
        // Drawn before the full list is fetched, so the customer's current tags appear at once.
        this.renderSelectedTags();
        this.allTagsLayout = this.findViewById(R.id.flowlayout_all_tags);
        this.saveButton.setOnClickListener(new TagSaveClickListener(this));
        this.loadingDialog.show();
        int userId = UserInfoManager.getInstance().getUserMapId();
        new Api().fetchUserTags(String.valueOf(userId), new TagAddCallback(this));
    }

    /**
     * Static and takes the activity, so code holding an activity reference can redraw the full
     * list. A null allTags leaves the layout empty.
     */
    public static void renderAllTags(TagAddActivity activity) {
        activity.allTagsLayout.removeAllViews();
        int padding = PermissionHelper.dp2px(5.0f);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = padding;
        lp.leftMargin = padding;
        List<CustomerTagDO> allTags = activity.allTags;
        if (allTags != null) {
            for (CustomerTagDO tag : allTags) {
                // Tags of type TYPE_NORMAL get view type 2, and every other type, including null,
                // gets 1. renderSelectedTags uses the same mapping.
                int type = "TYPE_NORMAL".equals(tag.tag_type) ? 2 : 1;
                // contains relies on CustomerTagDO's equals, so a chip is marked selected only if
                // its tag equals an element of selectedTags.
                boolean selected = activity.selectedTags.contains(tag);
                TagView view = new TagView(activity.activity);
                view.text = tag.tag_name;
                view.apply();
                view.type = type;
                view.apply();
                view.selected = selected;
                view.apply();
                view.apply();
                view.clickListener = new TagClickListener(activity, view, tag);
                view.apply();
                activity.allTagsLayout.addView(view, lp);
            }
        }
    }

    /**
     * Clears the layout, adds one selected chip per tag, then appends a freshly created text input
     * and stores it in tagInput. Text typed before a rebuild goes away with the old input.
     */
    public void renderSelectedTags() {
        this.selectedTagsLayout.removeAllViews();
        int padding = PermissionHelper.dp2px(5.0f);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = padding;
        lp.leftMargin = padding;
        // selectedTags must be non-null here, since the loop iterates it directly.
        for (CustomerTagDO tag : this.selectedTags) {
            int type = "TYPE_NORMAL".equals(tag.tag_type) ? 2 : 1;
            TagView view = new TagView(this.activity);
            view.text = tag.tag_name;
            view.apply();
            view.type = type;
            view.apply();
            view.selected = true;
            view.apply();
            view.longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View n0) {
                    // Only TYPE_NORMAL tags can be removed. Any other type shows a toast and opens
                    // no dialog.
                    if (!"TYPE_NORMAL".equals(tag.tag_type)) {
                        ToastUtil.showToast("不支持删除默认标签");
                    } else {
                        ConfirmDialog dialog = new ConfirmDialog(TagAddActivity.this.activity);
                        dialog.title = "删除标签";
                        String name = tag.tag_name;
                        dialog.message = AccountUtils.buildMessage(AccountUtils.buildPrefix("确定要删除【#"), name, "】标签吗？");
                        dialog.positiveText = "确定";
                        // The confirm button passes this tag to TagRemoveConfirmListener. The
                        // cancel button goes to TagAddDismissListener.
                        dialog.positiveListener = new TagRemoveConfirmListener(TagAddActivity.this, tag);
                        dialog.negativeText = "取消";
                        dialog.negativeListener = new TagAddDismissListener(TagAddActivity.this);
                        dialog.show();
                    }
                    // Returning true consumes the long press, so no click fires when the finger
                    // lifts.
                    return true;
                }
            };
            view.apply();
            view.apply();
            this.selectedTagsLayout.addView(view, lp);
        }
        this.tagInput = new EditText(this.activity);
        this.tagInput.setTextColor(Color.parseColor("#0D93BE"));
        this.tagInput.setBackgroundResource(R.drawable.bg_tag_add);
        this.tagInput.setHint("添加标签");
        this.tagInput.setHintTextColor(Color.parseColor("#66000000"));
        this.tagInput.setTextSize(11);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int dp10 = PermissionHelper.dp2px(10.0f);
        int dp5 = PermissionHelper.dp2px(5.0f);
        int dp4 = PermissionHelper.dp2px(4.0f);
        lp1.leftMargin = dp5;
        lp1.bottomMargin = dp5;
        this.tagInput.setLayoutParams(lp1);
        // This background replaces the bg_tag_add background set a few lines above, because the
        // later call wins.
        this.tagInput.setBackgroundResource(R.drawable.bg_tag);
        this.tagInput.setPadding(dp10, dp4, dp10, dp4);
        // Single line, so the Enter key does not add a line break inside the chip.
        this.tagInput.setSingleLine();
        this.tagInput.addTextChangedListener(new TagAddTextWatcher(this));
        this.selectedTagsLayout.addView(this.tagInput);
    }

    /**
     * A null or empty selection only dismisses the loading dialog and shows a toast. Otherwise the
     * selection is compared with originalTags, and only a changed set is sent to the server.
     */
    public final void saveTags() {
        if (this.selectedTags != null && this.selectedTags.size() != 0) {
            // Unchanged when both lists hold the same tags
            boolean equal = true;
            // Every selected tag must also be in originalTags, and the size check then catches a
            // shrunk set. For example, original [A, B] and selected [A] pass the loop, but 1 is
            // not 2, so equal becomes false.
            for (CustomerTagDO tag : this.selectedTags) {
                if (this.originalTags.contains(tag)) continue;
                equal = false;
            }
            if (this.selectedTags.size() != this.originalTags.size()) {
                equal = false;
            }
            if (equal) {
                this.loadingDialog.dismiss();
                String tag = this.tagInput.getText().toString();
                if (!TextUtils.isEmpty(tag)) {
                    this.finish();
                }
                return;
            }
            int userId = UserInfoManager.getInstance().getUserMapId();
            StringBuilder builder = new StringBuilder();
            for (CustomerTagDO tag2 : this.selectedTags) {
                builder.append(tag2.id);
                builder.append(",");
            }
            // Ids 3, 7 and 12 build "3,7,12,", and cutting at the last comma gives "3,7,12". The
            // selection is non-empty here, so a comma is always present.
            String tagIds = builder.substring(0, builder.lastIndexOf(","));
            // Both callbacks dismiss the loading dialog. On failure the server message is shown
            // and the screen stays open, so the user can try again.
            new Api().saveCustomerTag(String.valueOf(userId), String.valueOf(this.customerId), tagIds, new Api.Callback<Object>() {
                @Override
                public void onFial(int code, String msg) {
                    TagAddActivity.this.loadingDialog.dismiss();
                    ToastUtil.showToast(msg);
                }

                @Override
                public void onSuccess(Object o) {
                    TagAddActivity.this.loadingDialog.dismiss();
                    TagAddActivity.this.finish();
                    ToastUtil.showToast("保存成功");
                }
            });
        } else {
            this.loadingDialog.dismiss();
            ToastUtil.showToast("标签为空，无法保存");
        }
    }

}
