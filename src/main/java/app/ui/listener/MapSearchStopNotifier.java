/*
 * Runnable meant for the UI thread that shows the "collection stopped" toast; the activity
 * argument is not kept.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;
import com.solradex.tuoke.ui.MapSearchActivity;

public class MapSearchStopNotifier implements Runnable{

	public MapSearchStopNotifier(MapSearchActivity activity) {
		super();
	}

	@Override
	public void run() {
		ToastUtil.show("停止采集了");
	}

}
