/*
 * Moves the contact list so that the letter group shown in the fast-scroll hint sits at the top,
 * reaching the list through the slide bar listener's activity.
 */
package app.ui.autodial.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solradex.tuoke.ui.autodial.widget.ContactFastScrollerHint;

/**
 * Scrolls the contact list to the section of the letter the bubble shows.
 */
public class ScrollerHintListener implements ContactFastScrollerHint.ScrollerHintCallback {
    public final SlideBarListener hintCallback;

    public ScrollerHintListener(SlideBarListener hintCallback) {
        this.hintCallback = hintCallback;
    }

    @Override
    public void onLetterShown(String letter) {
        int position = hintCallback.activity.contactAdapter.getPositionForLetter(letter);
        // A negative position is ignored and the list stays where it is; offset 0 puts the found
        // row flush with the top edge.
        if (position >= 0) {
            ((LinearLayoutManager) hintCallback.activity.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }
}
