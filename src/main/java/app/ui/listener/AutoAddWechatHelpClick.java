/*
 * Opens a help page in an in-app H5 web view when the view is clicked, using the stored activity
 * as the context.
 */
package app.ui.listener;

import android.view.View;

import com.blulioncn.assemble.base.H5WebviewActivity;
import com.solradex.tuoke.ui.AutoAddWechatActivity;

public class AutoAddWechatHelpClick implements View.OnClickListener{
	public final AutoAddWechatActivity activity;

	public AutoAddWechatHelpClick(AutoAddWechatActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		H5WebviewActivity.open(activity, "http://cms.example/index.php/home/index/page.html?id=198");
	}

}
