package app.common.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.solradex.tuoke.R;

/**
 * Export / download progress: a message and a progress line, both set by the caller. It cannot be
 * cancelled; the export's callbacks dismiss it.
 */
public class DownloadDialog extends Dialog {

    public TextView messageText;
    public TextView progressText;

    public DownloadDialog(Context context) {
        super(context, R.style.MyDialog);
        // inflated here: callers set the texts before show()
        setContentView(R.layout.dialog_download);
        messageText = findViewById(R.id.tv_message);
        progressText = findViewById(R.id.tv_progress);
        setCancelable(false);
    }
}
