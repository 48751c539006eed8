/*
 * A bottom menu with four rows. Three of them close the dialog and then call one method of
 * listener; the cancel row only closes it. The rows are wired in onCreate, which Dialog runs on
 * the first show. show() then pins the window to the bottom edge at full width, with its height
 * fitted to the content.
 */
package app.crm.core.ui.autodial.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.solradex.tuoke.R;

import java.util.Objects;

/**
 * Bottom menu of the dialing screen's "add numbers" button: from the phone's contacts, from the
 * app's lead search, or how adding works.
 */
public class DialRecordDialog extends Dialog {

    /**
     * Set before a row is tapped; while it is null, a tapped row only closes the menu.
     */
    public DialRecordDialogListener listener;

    public DialRecordDialog(@NonNull Context context) {
        super(context, R.style.MyMenuDialog);
    }

    /**
     * Each handler dismisses before calling the listener, so the menu is already closed when the
     * listener runs, whatever it then does.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dial_record_layout);
        findViewById(R.id.tv_from_contacts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onFromContacts();
                }
            }
        });
        findViewById(R.id.tv_from_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onFromSearch();
                }
            }
        });
        findViewById(R.id.tv_add_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onShowHelp();
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The layout params are changed after super.show(), when onCreate has already set the content,
     * and they are applied again each time the dialog is shown.
     */
    @Override
    public void show() {
        super.show();
        Window window = Objects.requireNonNull(getWindow());
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public interface DialRecordDialogListener {
        void onFromContacts();

        void onFromSearch();

        void onShowHelp();
    }
}
