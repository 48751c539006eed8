package app.customer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.solradex.tuoke.R;

/**
 * Shows one picture by its URL (the cash-out receipt in the agent centre). A tap on the picture
 * closes the dialog.
 */
public class PicDialog extends Dialog {

    public final String url;
    public ImageView picImage;

    public PicDialog(@NonNull Context context, String url) {
        super(context, R.style.MyDialog);
        this.url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pic);
        picImage = (ImageView) findViewById(R.id.iv_pic);
        Glide.with(getContext()).load(url).into(picImage);
        picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
