package app.phone;

import android.app.Activity;

import com.solradex.tuoke.ui.dialog.PhoneCallSelectDialog;

/**
 * Listener for PhoneCallSelectDialog that only holds the activity it was constructed with.
 */
public final class CallDialogListener implements PhoneCallSelectDialog.PhoneCallListener {

    /**
     * The activity to interact with.
     */
    public final Activity activity;

    /**
     * <p>
     * Constructor.
     * </p>
     *
     * @param activity the activity to interact with.
     */
    public CallDialogListener(final Activity activity) {
        this.activity = activity;
    }

}
