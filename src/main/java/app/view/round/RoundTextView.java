package app.view.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.view.round.delegate.RoundViewDelegate;

/**
 * A text button drawn as a rounded pill; its colours are set on the delegate.
 */
public class RoundTextView extends AppCompatTextView {
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
