/*
 * Stores the fetched FfhUserInfoDO on the personal screen and has it refresh its bind state.
 * Failures are ignored, so the screen keeps whatever user info it already had.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.FfhUserInfoDO;
import com.solradex.tuoke.ui.FfhPersonalActivity;

public class FfhUserInfoCallback implements Api.Callback{
	public final FfhPersonalActivity activity;
	
	public FfhUserInfoCallback(FfhPersonalActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		FfhUserInfoDO fuido = (FfhUserInfoDO) result;
		activity.userInfo = fuido;
		activity.refreshBindState();
	}

	@Override
	public void onFial(int code, String msg) {
		
	}

}
