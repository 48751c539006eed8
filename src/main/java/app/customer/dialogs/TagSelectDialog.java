/*
 * Loads the current user's tags from the server when the dialog is created and draws each one as a
 * TagView in a flow layout. The request is keyed by UserInfoManager's user map id; on failure only
 * the server's message is shown and the layout stays empty. A tap on any tag closes the dialog and
 * passes that CustomerTagDO to listener, which may be left null. show() widens the window to the
 * full width with 24 dp side padding.
 */
package app.customer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blulioncn.assemble.views.FlowLayout;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerTagDO;
import com.solradex.tuoke.ui.widget.TagView;

import java.util.List;
import java.util.Objects;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import app.phone.UserInfoManager;

/**
 * 选择标签 dialog: lists the user's tags (default ones orange, own ones blue, as TagAddActivity
 * draws them); tapping one closes the dialog and hands the tag to listener.
 */
public class TagSelectDialog extends Dialog {

    // 监听事件
    public TagSelectListener listener;

    public FlowLayout tagsLayout;
    public View cancelView;

    public TagSelectDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tag_select_layout);
        tagsLayout = (FlowLayout) findViewById(R.id.flowlayout_tags);
        cancelView = findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        int userMapId = UserInfoManager.getInstance().getUserMapId();
        // The tags arrive later through the callback, so they may appear after the dialog is
        // already on screen; renderTags needs tagsLayout, which is found above before the request
        // starts.
        new Api().fetchUserTags(String.valueOf(userMapId), new Api.Callback<List<CustomerTagDO>>() {
            @Override
            public void onSuccess(List<CustomerTagDO> tags) {
                renderTags(tags);
            }

            @Override
            public void onFial(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    public void renderTags(List<CustomerTagDO> tags) {
        // Clearing first keeps a repeated call from adding a second copy of the tags; a null list
        // then leaves the layout empty.
        tagsLayout.removeAllViews();
        if (tags == null) {
            return;
        }
        int padding = PermissionHelper.dp2px(5.0f);
        // One LayoutParams is shared by every tag, giving each a 5 dp margin below and to its
        // left.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = padding;
        lp.leftMargin = padding;
        for (final CustomerTagDO tag : tags) {
            TagView view = new TagView(getContext());
            view.text = tag.tag_name;
            // Tags of type TYPE_NORMAL get view type 2 and every other type gets 1; all start
            // unselected because this dialog picks one tag instead of toggling several.
            view.type = CustomerTagDO.TYPE_NORMAL.equals(tag.tag_type) ? 2 : 1;
            view.selected = false;
            view.clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onTagSelected(tag);
                    }
                }
            };
            view.apply();
            tagsLayout.addView(view, lp);
        }
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(dialogWindow).getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().getDecorView().setPadding(PermissionHelper.dp2px(24), 0, PermissionHelper.dp2px(24), 0);
        this.getWindow().setAttributes(params);
    }

    public interface TagSelectListener {
        // 选中了一个标签
        void onTagSelected(CustomerTagDO tag);
    }
}
