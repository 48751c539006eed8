/*
 * Result handler for the batch-follow request on the mobile search detail screen. Both outcomes
 * close the loading dialog; failure then shows the server message and success shows a fixed
 * success toast.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.MobileSearchDetaiNewActivity;

public class MobileSearchBatchFollowCallback implements Api.Callback<Object>{
	public final MobileSearchDetaiNewActivity activity;
	
	public MobileSearchBatchFollowCallback(MobileSearchDetaiNewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFial(int code, String msg) {
		activity.loadingDialog.dismiss();
		ToastUtil.show(msg);
	}

	@Override
	public void onSuccess(Object result) {
		activity.loadingDialog.dismiss();
		ToastUtil.show("批量关注成功");
	}

}
