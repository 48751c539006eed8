/*
 * Pull-to-refresh handler for the contact manager that sends the activity through its contact
 * permission request again.
 */
package app.ui.listener;

import com.blulioncn.assemble.widget.RefreshNewSwipeRecyclerView;
import com.solradex.tuoke.ui.ContactManagerActivity;

public class ContactManagerRefreshListener
implements RefreshNewSwipeRecyclerView.OnRefreshListener {

    public final ContactManagerActivity activity;

    public ContactManagerRefreshListener(ContactManagerActivity activity) {
        this.activity = activity;
    }

    /** Pull to refresh reads the address book again. */
    @Override
    public void onRefresh() {
        // Routing through the permission request means a refresh also covers the case where access
        // was revoked since the last load.
        ContactManagerActivity.requestContactPermissions(activity);
    }
}
