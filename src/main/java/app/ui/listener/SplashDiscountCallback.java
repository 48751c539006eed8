package app.ui.listener;

import android.text.TextUtils;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.InputCodeResultDO;
import com.solradex.tuoke.ui.InputDiscountActivity;
import com.solradex.tuoke.ui.SplashActivity;

/**
 * Paid version, after a splash-started login: a user who has not entered an agent (discount) code
 * yet is offered the discount-code screen, which goes on to home; anyone else goes home (or to the
 * contacts permission) as usual.
 */
public class SplashDiscountCallback implements Api.Callback {
    public final SplashActivity.LoginListener listener;

    public SplashDiscountCallback(SplashActivity.LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        InputCodeResultDO result = (InputCodeResultDO) data;
        if (result == null || TextUtils.isEmpty(result.getAgent_code())) {
            openDiscount();
        } else {
            SplashActivity.goHomeOrRequestPermission(listener.activity);
        }
    }

    /**
     * Code 9: no agent code on record yet. Other failures do not hold the user up.
     */
    @Override
    public void onFial(int code, String msg) {
        if (code == 9) {
            openDiscount();
        } else {
            SplashActivity.goHomeOrRequestPermission(listener.activity);
        }
    }

    public final void openDiscount() {
        InputDiscountActivity.start(listener.activity);
        listener.activity.finish();
    }
}
