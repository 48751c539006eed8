/*
 * Stand-in for the phone's SMS service ("isms"), which the host lacks: one SIM (subscription 1)
 * that sends plain 3GPP text messages, without IMS. SmsManager asks it which subscription sends and
 * in which format a message is split; the messages sent are kept by the host's SmsManager
 * (ShadowSmsManager.getLastSentTextMessageParams). Tests and the launcher call register().
 */
package devicestub;

import android.os.Binder;
import android.telephony.SmsMessage;

import com.android.internal.telephony.ISms;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.robolectric.shadows.ShadowServiceManager;

public class SmsServiceStub implements InvocationHandler {

    public static final int SUBSCRIPTION_ID = 1;

    public final Binder binder = new Binder();

    /** Installs the service under the name SmsManager looks it up by. */
    public static ISms register() {
        ISms service = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[]{ISms.class},
                new SmsServiceStub());
        ShadowServiceManager.addBinderService("isms", ISms.class, service);
        return service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "asBinder":
                return binder;
            case "getPreferredSmsSubscription":
                return SUBSCRIPTION_ID;
            case "isImsSmsSupportedForSubscriber":
                return false;
            case "getImsSmsFormatForSubscriber":
                return SmsMessage.FORMAT_3GPP;
            default:
                throw new UnsupportedOperationException("SMS service stand-in: " + method.getName());
        }
    }
}
