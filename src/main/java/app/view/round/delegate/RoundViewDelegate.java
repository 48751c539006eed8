package app.view.round.delegate;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Draws a view as a rounded (pill) button: fill and outline colours, applied by refresh().
 */
public class RoundViewDelegate {

    public final View view;
    public int backgroundColor;
    public int strokeColor;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    /** Re-applies the colours; set them first. */
    public void refresh() {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);
        shape.setStroke(Math.round(density), strokeColor);
        // larger than any button: GradientDrawable keeps it to half the height, giving round ends
        shape.setCornerRadius(1000 * density);
        view.setBackground(shape);
    }
}
