/*
 * Handles a click on one TagView. The selected flag is toggled and applied first, then the
 * activity's shared selectedTags list is edited and redrawn. The three default types
 * TYPE_WAIT_FOLLOW, TYPE_FOLLOWED and TYPE_DEALED follow their own rule in both directions.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.api.CustomerTagDO;
import com.solradex.tuoke.ui.TagAddActivity;
import com.solradex.tuoke.ui.widget.TagView;

import app.common.base.util.ToastUtil;

/**
 * Toggles one tag on the tag add screen and keeps activity.selectedTags in step with the
 * selection.
 */
public class TagClickListener implements View.OnClickListener{

    public final TagAddActivity activity;
    public final TagView tagView;
    public final CustomerTagDO tagData;

    public TagClickListener(TagAddActivity activity, TagView tagView, CustomerTagDO tagData) {
        this.activity = activity;
        this.tagView = tagView;
        this.tagData = tagData;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before any branch, so the checks below read the new state.
        boolean selected = tagView.selected;
        tagView.selected = !selected;
        tagView.apply();
        if (tagView.selected) {
            // Only one of the three default types is kept. Selecting one replaces the last default
            // tag in selectedTags at that same index, so the list order holds.
            if ("TYPE_WAIT_FOLLOW".equals(tagData.tag_type)
                    || "TYPE_FOLLOWED".equals(tagData.tag_type)
                    || "TYPE_DEALED".equals(tagData.tag_type)) {
                CustomerTagDO lastOne = null;
                for (CustomerTagDO tagDO : activity.selectedTags) {
                    if ("TYPE_WAIT_FOLLOW".equals(tagDO.tag_type)
                            || "TYPE_FOLLOWED".equals(tagDO.tag_type)
                            || "TYPE_DEALED".equals(tagDO.tag_type)){
                        lastOne = tagDO;
                    }
                }
                // lastOne is the last default tag in list order. For example, with [A, FOLLOWED,
                // B], selecting a DEALED tag gives [A, DEALED, B].
                int mainIndex = activity.selectedTags.indexOf(lastOne);
                activity.selectedTags.remove(mainIndex);
                activity.selectedTags.add(mainIndex, tagData);
            }else {
                activity.selectedTags.add(tagData);
            }
            activity.renderSelectedTags();
            // Only a new selection also redraws the full tag set through the static renderAllTags.
            // A deselection rerenders only the selected tags.
            TagAddActivity.renderAllTags(activity);
        } else {
            if ("TYPE_WAIT_FOLLOW".equals(tagData.tag_type)
                    || "TYPE_FOLLOWED".equals(tagData.tag_type)
                    || "TYPE_DEALED".equals(tagData.tag_type)) {
                ToastUtil.show("无法删除默认标签");
                // Flipping back and repainting undoes the deselection, so selectedTags stays as it
                // was.
                tagView.selected = !tagView.selected;
                tagView.apply();
            }else {
                // remove(Object) drops the first equal entry, and the list is left unchanged when
                // none matches.
                activity.selectedTags.remove(tagData);
            }
            activity.renderSelectedTags();
        }
    }
}
