/*
 * Back button handler that closes the job list screen by finishing its activity.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.ZhaopinListActivity;

public class ZhaopinBackClickListener implements View.OnClickListener{
	public final ZhaopinListActivity activity;
	
	public ZhaopinBackClickListener(ZhaopinListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
