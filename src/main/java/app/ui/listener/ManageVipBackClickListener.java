/*
 * Back button handler that closes the VIP management screen by finishing its activity.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.ManageVipActivity;

public class ManageVipBackClickListener implements View.OnClickListener {
	public final ManageVipActivity activity;

	public ManageVipBackClickListener(ManageVipActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
