/*
 * Builds a screen with a title, a message input, a count input and back, help and send controls.
 * The three clickable views get listener objects that are each constructed with this activity. The
 * two inputs get no listeners; they are only stored in public fields, so any code holding the
 * activity can read them, while onCreate itself never reads them.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.ui.listener.AutoQunfaCloseListener;
import app.ui.listener.AutoQunfaHelpLinkListener;
import app.ui.listener.AutoQunfaTipClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;

public class AutoQunfaWechatActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView titleView;

    public ImageView helpButton;

    /**
     * Holds the message text typed by the user; nothing in this class reads or checks it.
     */
    public EditText sendMessageInput;
    /**
     * Holds the count typed by the user as free text; no range or number check happens here.
     */
    public EditText maxSendCountInput;
    public View sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_qunfa_wechat);

        ToastUtil.setStatusBar(this);

        backButton = this.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new AutoQunfaCloseListener(this));

        titleView = this.findViewById(R.id.tv_title);
        titleView.setText("微信一键群发");

        helpButton = this.findViewById(R.id.iv_help);
        helpButton.setOnClickListener(new AutoQunfaHelpLinkListener(this));

        sendMessageInput = this.findViewById(R.id.et_send_message);

        maxSendCountInput = this.findViewById(R.id.et_max_send_count);

        sendButton = this.findViewById(R.id.btn_qunfa);
        // The send listener receives the whole activity, so it can reach both input fields through
        // the public fields above.
        sendButton.setOnClickListener(new AutoQunfaTipClickListener(this));
    }

}
