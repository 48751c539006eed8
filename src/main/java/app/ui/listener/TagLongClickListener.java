/*
 * Long-press handler bound to one tag that asks the tag manager screen to confirm deleting that
 * tag.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.api.CustomerTagDO;
import com.solradex.tuoke.ui.TagManagerActivity;

public class TagLongClickListener implements View.OnLongClickListener{
	public final TagManagerActivity activity;
	public final CustomerTagDO tag;
	
	public TagLongClickListener(TagManagerActivity activity,
			CustomerTagDO ctdo) {
		super();
		this.activity = activity;
		this.tag = ctdo;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.confirmDeleteTag(tag);
		// Returning false tells Android the long press was not consumed, so other handling of the
		// touch, such as a click on release, may still run.
		return false;
	}

}
