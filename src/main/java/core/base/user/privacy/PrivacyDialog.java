/*
 * Builds the consent dialog on the given activity: two links open the agreement and policy pages
 * through ACTION_VIEW, and two buttons record the answer. Agree writes true to PrivacyPolicyPrefs,
 * calls MyApp.initUmeng, closes the dialog and only then calls listener.onAgree. Disagree stores
 * nothing, closes the dialog, calls listener.onDisagree and finishes the activity.
 * PrivacyPolicyPrefs.init must have run before agree is tapped, because
 * PrivacyPolicyPrefs.preferences is null until it does.
 */
package core.base.user.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.solradex.tuoke.R;
import com.solradex.tuoke.app.MyApp;

import app.common.base.util.ToastUtil;
import shared.base.config.prefs.PrivacyPolicyPrefs;

/**
 * First-run consent to the user agreement and the privacy policy. Agreeing stores the answer
 * under "key_agree_privacy_policy" and starts the full UMeng set-up; disagreeing leaves the app.
 * The listener hears either answer afterwards.
 */
public class PrivacyDialog extends Dialog {

    /** What the screen does after the answer; both default to nothing. */
    public interface ActionListener {
        default void onAgree() {
        }

        default void onDisagree() {
        }
    }

    public final Activity activity;
    public final ActionListener listener;

    public PrivacyDialog(final Activity activity, String disagreeText, final String userAgreementUrl,
                         final String privacyPolicyUrl, ActionListener listener) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.listener = listener;
        // The layout must be set before any of the findViewById calls below, or they return null
        // and the casts and listener calls fail.
        setContentView(R.layout.dialog_privacy);
        ((TextView) findViewById(R.id.tv_disagree)).setText(disagreeText);
        findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(userAgreementUrl);
            }
        });
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(privacyPolicyUrl);
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so a read right after this sees true.
                PrivacyPolicyPrefs.preferences.edit().putBoolean("key_agree_privacy_policy", true).apply();
                MyApp.initUmeng();
                dismiss();
                PrivacyDialog.this.listener.onAgree();
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                PrivacyDialog.this.listener.onDisagree();
                // finish comes last, so onDisagree still runs while the activity is alive.
                activity.finish();
            }
        });
    }

    private void openPage(String url) {
        try {
            // The URL passes through ToastUtil.getUrl before parsing; only a missing handler is
            // caught, and in that case the dialog stays open.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ToastUtil.getUrl(url))));
        } catch (ActivityNotFoundException e) {
            // no browser: the dialog stays
        }
    }
}
