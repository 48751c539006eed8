package app.ui.listener;

/**
 * Sets the owner activity's refresh-list footer status to 3. ManageCenterRefreshListener posts it
 * after a delay.
 */
public final class ManageCenterFooterRunnable implements Runnable {
    public final ManageCenterRefreshListener owner;
    public ManageCenterFooterRunnable(ManageCenterRefreshListener owner) { this.owner = owner; }

    public final void run() {
        owner.activity.refreshList.setFooterStatus(3);
    }
}
