package app.ui.autodial.listener;

import com.solradex.tuoke.ui.autodial.ContactSelectActivity;
import com.solradex.tuoke.ui.autodial.widget.SlideBarIconFontView;

/**
 * Keeps a reference to the contact selection screen and declares no methods of its own.
 */
public class SlideBarListener implements SlideBarIconFontView.SlideBarCallback {
    public final ContactSelectActivity activity;

    public SlideBarListener(ContactSelectActivity activity) {
        this.activity = activity;
    }
}
