/*
 * Adds spacing around RecyclerView items according to a numeric type code. For each bound item,
 * getItemOffsets picks the branch for type and compares the item's adapter position with the first
 * index and with the last index from the layout manager's item count. It then writes space,
 * converted from dp to pixels, into the chosen edges of outRect.
 */
package com.solradex.tuoke.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// type chooses which edges of an item receive the space (in dp)
public class SpaceTypeDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in dp, converted to pixels on every offset query.
     */
    public int space;
    /**
     * Codes 1 to 14 each select a layout; any other value adds no offset.
     */
    public int type;

    public SpaceTypeDecoration(int space, int type) {
        this.space = space;
        this.type = type;
    }

    public static int dpToPx(Context context, float dp) {
        // The float result is truncated by the cast: 5 dp at density 2.75 gives 13.75 and returns
        // 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views with no adapter position, such as ones being removed, get no offsets.
        if (parent.getChildPosition(view) != RecyclerView.NO_POSITION) {
            // Every item gets a top gap and the last item also gets a bottom gap. With 3 items and
            // space 8 at density 2, item 2 gets 16 px above and 16 px below.
            if (type == 1) {
                outRect.top = dpToPx(view.getContext(), space);

                if (parent.getChildPosition(view) == parent.getLayoutManager().getItemCount() - 1) {
                    outRect.bottom = dpToPx(view.getContext(), space);
                }
            } else if (type == 2) {
                outRect.bottom = dpToPx(view.getContext(), space);

                if (parent.getChildPosition(view) == parent.getLayoutManager().getItemCount() - 1) {
                    outRect.top = dpToPx(view.getContext(), space);
                }
            } else if (type == 3) {
                outRect.right = dpToPx(view.getContext(), space);
            } else if (type == 4) {
                outRect.bottom = dpToPx(view.getContext(), space);
            } else if (type == 5) {
                if (parent.getChildPosition(view) == 0) {
                    outRect.top = dpToPx(view.getContext(), space);
                }
                outRect.bottom = dpToPx(view.getContext(), space);
            } else if (type == 6) {
                outRect.top = dpToPx(view.getContext(), space);
            } else if (type == 7) {
                if (parent.getChildPosition(view) != 0) {
                    outRect.top = dpToPx(view.getContext(), space);
                }
            } else if (type == 8) {
                if (parent.getChildPosition(view) != 0) {
                    outRect.bottom = dpToPx(view.getContext(), space);
                }
            } else if (type == 9) { //两列间距为space，首行上边距为2*space
                // Traced for two columns: position 0 gets left 0 and a double top, position 1
                // keeps the left gap and a double top. After that, even positions such as 4 lose
                // the left gap while odd ones such as 5 keep it.
                outRect.left = dpToPx(view.getContext(), space);
                outRect.bottom = dpToPx(view.getContext(), space);
                if (parent.getChildPosition(view) == 0) {
                    outRect.top = dpToPx(view.getContext(), space) * 2;
                    outRect.left = 0;
                } else if (parent.getChildPosition(view) == 1) {
                    outRect.top = dpToPx(view.getContext(), space) * 2;
                } else if (parent.getChildPosition(view) % 2 == 0) {
                    outRect.left = 0;
                }
            } else if (type == 10) { //中间的距离，末项加右边距
                if (parent.getChildPosition(view) != 0) {
                    outRect.left = dpToPx(view.getContext(), space);
                }
                if (parent.getChildPosition(view) == parent.getLayoutManager().getItemCount() - 1) {
                    outRect.right = dpToPx(view.getContext(), space);
                }
            } else if (type == 11) {
                outRect.bottom = dpToPx(view.getContext(), space);
                if (parent.getChildPosition(view) == 0) {
                    outRect.top = dpToPx(view.getContext(), space);
                }
            } else if (type == 12) { //首项左边距，末项无右边距
                if (parent.getChildPosition(view) == 0) {
                    outRect.left = dpToPx(view.getContext(), space);
                }
                outRect.right = dpToPx(view.getContext(), space);
                // This check runs after the right gap is set, so a single-item list ends with
                // right 0 and keeps only its left gap.
                if (parent.getChildPosition(view) == parent.getLayoutManager().getItemCount() - 1) {
                    outRect.right = 0;
                }
            } else if (type == 13) { //每项左边距，末项加右边距
                outRect.left = dpToPx(view.getContext(), space);
                if (parent.getChildPosition(view) == parent.getLayoutManager().getItemCount() - 1) {
                    outRect.right = dpToPx(view.getContext(), space);
                }
            } else if (type == 14) { //首项左边距，末项右边距
                if (parent.getChildPosition(view) == 0) {
                    outRect.left = dpToPx(view.getContext(), space);
                }
                if (parent.getChildPosition(view) == parent.getLayoutManager().getItemCount() - 1) {
                    outRect.right = dpToPx(view.getContext(), space);
                }
            }
        }
    }
}
