package app.ui.autodial.listener;

import com.solradex.tuoke.ui.autodial.ContactSelectActivity;
import com.solradex.tuoke.ui.autodial.widget.SlideBarIconFontView;

/**
 * Shows the touched letter of the slide bar in the picker's letter bubble, and hides it on release.
 */
public class SlideBarListener implements SlideBarIconFontView.SlideBarCallback {
    public final ContactSelectActivity activity;

    public SlideBarListener(ContactSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String letter) {
        activity.scrollerHint.showLetter(letter);
    }

    @Override
    public void onLetterReleased() {
        activity.scrollerHint.hide();
    }
}
