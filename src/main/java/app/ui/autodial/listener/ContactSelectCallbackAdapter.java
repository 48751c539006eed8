/*
 * Carries the dial button callback into the contact picker through its static selectCallback, so
 * that saving contacts can reach the dialing screen's task.
 */
package app.ui.autodial.listener;

import com.solradex.tuoke.ui.autodial.ContactSelectActivity;

public class ContactSelectCallbackAdapter implements ContactSelectActivity.ContactSelectCallback {
    public final DialButtonCallback callback;

    public ContactSelectCallbackAdapter(DialButtonCallback callback) {
        this.callback = callback;
    }
}
