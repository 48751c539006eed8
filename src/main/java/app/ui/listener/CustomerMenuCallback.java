/*
 * Menu listener for the customer detail menu; it holds the click listener that created it as
 * outer, through which its activity can be reached.
 */
package app.ui.listener;

import app.customer.dialogs.CustomerDetailMenuDialog;

public class CustomerMenuCallback implements CustomerDetailMenuDialog.CustomerMenuListener {
    public final CustomerMenuClickListener outer;

    public CustomerMenuCallback(CustomerMenuClickListener outer) {
        this.outer = outer;
    }

}
