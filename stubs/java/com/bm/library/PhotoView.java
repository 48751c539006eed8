/*
 * Stand-in for the PhotoView library's zoomable image (com.bm.library.PhotoView), which no served
 * package provides. The image is shown fitted; with zooming on (field t, the name callers set) a
 * double tap zooms to 2x at the tap and back, a pinch scales between 1x and 4x, and a drag pans.
 */
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    /** Whether zooming is on. */
    public boolean t;

    public float scale = 1f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    reset();
                } else {
                    zoomBy(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) {
                    matrix.postTranslate(-dx, -dy);
                    setImageMatrix(matrix);
                }
                return scale > 1f;
            }
        });
    }

    /** Scales about (x, y), keeping the scale between 1x (fitted) and 4x. */
    public void zoomBy(float factor, float x, float y) {
        if (!t || getDrawable() == null) {
            return;
        }
        if (getScaleType() != ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        float target = Math.max(1f, Math.min(4f, scale * factor));
        if (target == 1f) {
            reset();
            return;
        }
        matrix.postScale(target / scale, target / scale, x, y);
        scale = target;
        setImageMatrix(matrix);
    }

    /** Back to the fitted image. */
    public void reset() {
        scale = 1f;
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!t) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // while zoomed, drags pan the image instead of paging the parent
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        return true;
    }
}
