package app.ui.autodial.listener;

import com.solradex.tuoke.ui.autodial.widget.ContactFastScrollerHint;

/**
 * Holds the slide bar listener it was created with and declares no methods of its own.
 */
public class ScrollerHintListener implements ContactFastScrollerHint.ScrollerHintCallback {
    public final SlideBarListener hintCallback;

    public ScrollerHintListener(SlideBarListener hintCallback) {
        this.hintCallback = hintCallback;
    }
}
