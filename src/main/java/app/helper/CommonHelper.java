package app.helper;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.SendSMSActivity;

import java.util.ArrayList;

import app.base.common.dialog.LoadingDialog;
import app.base.helper.util.AccountUtils;

/**
 * String building, the Api factory and SMS recipients, as AccountUtils does them.
 */
public class CommonHelper {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    /** e.g. ("0", 7) gives "07". */
    public static String concat(String a, int b) {
        return a + b;
    }

    /** Shows the dialog for the request that follows. */
    public static Api newApi(LoadingDialog dialog) {
        return AccountUtils.getApi(dialog);
    }

    public static void addPhoneEntity(String name, String phone, ArrayList<SendSMSActivity.PhoneEntity> list) {
        AccountUtils.addPhoneEntity(name, phone, list);
    }
}
