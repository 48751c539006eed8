/*
 * Click handler on the personal screen that opens the account-binding screen by starting it with a
 * plain explicit intent and no extras.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solradex.tuoke.ui.FfhBindAccountActivity;
import com.solradex.tuoke.ui.FfhPersonalActivity;

public class BindAccountClickListener implements View.OnClickListener {
    public final FfhPersonalActivity activity;

    public BindAccountClickListener(FfhPersonalActivity ffhPersonalActivity) {
        this.activity = ffhPersonalActivity;
    }

    @Override
    public void onClick(View view) {
        // selfActivity is the Context used both to build the intent and to launch it.
        Context context = this.activity.selfActivity;
        int defaultCode = FfhBindAccountActivity.defaultCode;
        context.startActivity(new Intent(context, FfhBindAccountActivity.class));
    }
}
