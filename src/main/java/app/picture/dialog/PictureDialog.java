/*
 * Builds its content in the constructor, so saveView and cancelView can be given listeners right
 * after new and before show. The window is pinned to the bottom edge at full width and content
 * height; that step is skipped only when the dialog has no window.
 */
package app.picture.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.solradex.tuoke.R;

/**
 * The preview's options at the bottom: save the picture, or cancel.
 */
public class PictureDialog extends Dialog {

    public View saveView;
    public View cancelView;

    public PictureDialog(Context context) {
        super(context, R.style.MyMenuDialog);
        setContentView(R.layout.dialog_picture_options);
        saveView = findViewById(R.id.tv_save);
        cancelView = findViewById(R.id.tv_cancel);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
