package com.solradex.tuoke.ui.autodial.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The letter bubble shown over the contact picker while a letter of the slide bar is touched.
 */
public class ContactFastScrollerHint extends AppCompatTextView {
    public ScrollerHintCallback callback;

    public ContactFastScrollerHint(Context context) {
        super(context);
    }

    public ContactFastScrollerHint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the letter and lets the callback bring its section into view. */
    public void showLetter(String letter) {
        setText(letter);
        setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.onLetterShown(letter);
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public interface ScrollerHintCallback {
        void onLetterShown(String letter);
    }
}
