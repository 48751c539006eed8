/*
 * Draws a vertical letter index and turns touches on it into letter events. The view's height is
 * split into one equal cell per entry. Each letter is drawn centred in its cell, at that entry's
 * own text size, and the selected cell gets a different colour. While a finger is down, the
 * touch's y position is mapped to a cell. A letter is reported only when the cell changes, and a
 * release is reported on up or cancel.
 */
package com.solradex.tuoke.ui.autodial.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The A-Z index beside the contact picker: draws one letter per section, top to bottom, and
 * reports the letter under the finger while it is touched.
 */
public class SlideBarIconFontView extends View {
    public ArrayList<SlideBarEntry> indexs = new ArrayList<>();
    public SlideBarCallback callback;
    /**
     * -1 means no letter is highlighted.
     */
    public int selectedIndex = -1;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SlideBarIconFontView(Context context) {
        super(context);
    }

    public SlideBarIconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexs(ArrayList<SlideBarEntry> indexs) {
        this.indexs = indexs;
        // The highlight is cleared because an old index may point to a different letter, or past
        // the end, of the new list.
        selectedIndex = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexs.isEmpty()) {
            return;
        }
        // For example, a height of 520 with 26 entries gives cells 20 pixels high.
        float cellHeight = (float) getHeight() / indexs.size();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < indexs.size(); i++) {
            SlideBarEntry entry = indexs.get(i);
            paint.setTextSize(entry.textSize);
            paint.setColor(i == selectedIndex ? Color.parseColor("#1646D5") : Color.parseColor("#5E5E5E"));
            // drawText positions by baseline, so the cell centre is moved down by a third of the
            // text size. Entry 0 at size 12 in 20-pixel cells draws at y = 0 + 10 + 4 = 14.
            canvas.drawText(entry.letter, getWidth() / 2f, cellHeight * i + cellHeight / 2f + entry.textSize / 3f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed when nothing is drawn, and it also keeps the
        // division below from using a zero height.
        if (indexs.isEmpty() || getHeight() == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selectedIndex = -1;
            invalidate();
            if (callback != null) {
                callback.onLetterReleased();
            }
            return true;
        }
        // Maps y to a cell. y = 105 on a height of 520 with 26 entries gives 105/520*26 = 5.25, so
        // index 5.
        int index = (int) (event.getY() / getHeight() * indexs.size());
        // A finger dragged above or below the view gives a negative index or one past the end;
        // those are clamped to the first or last letter.
        index = Math.max(0, Math.min(indexs.size() - 1, index));
        // Moves within the same cell fire nothing, so the listener sees each letter once per
        // entry.
        if (index != selectedIndex) {
            selectedIndex = index;
            invalidate();
            if (callback != null) {
                callback.onLetterSelected(indexs.get(index).letter);
            }
        }
        // Consuming ACTION_DOWN is what makes Android deliver the following MOVE and UP events to
        // this view.
        return true;
    }

    public static class SlideBarEntry {
        public String letter;
        public float textSize;
    }

    public interface SlideBarCallback {
        void onLetterSelected(String letter);

        void onLetterReleased();
    }
}
