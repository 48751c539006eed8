/*
 * Runnable that sets the manage center refresh list's footer status to 3, reaching the list
 * through the refresh listener's activity.
 */
package app.ui.listener;

public final class FooterStatusRunnable implements Runnable {
    public final ManageCenterRefreshListener refreshListener;

    @Override
    public final void run() {
        this.refreshListener.activity.refreshList.setFooterStatus(3);
    }

    public FooterStatusRunnable(ManageCenterRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
