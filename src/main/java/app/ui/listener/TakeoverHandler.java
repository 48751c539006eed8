package app.ui.listener;

import com.solradex.tuoke.api.UserMapTreeDO;
import com.solradex.tuoke.ui.ManagerActivity;

import app.customer.dialogs.TakeoverEmployeeDialog;

/**
 * Holds the vacant seat's row for TakeoverEmployeeDialog, which sends the takeover for it and
 * reloads the tree through the adapter.
 */
public class TakeoverHandler implements TakeoverEmployeeDialog.TakeoverListener {
    public final ManagerActivity.ListAdapter adapter;
    public final UserMapTreeDO.UserMapInfo userMapInfo;

    public TakeoverHandler(ManagerActivity.ListAdapter adapter, UserMapTreeDO.UserMapInfo userMapInfo) {
        this.adapter = adapter;
        this.userMapInfo = userMapInfo;
    }
}
