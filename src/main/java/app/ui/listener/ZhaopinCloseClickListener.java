/*
 * Close control for the screen: finishing the activity removes it and returns to whatever lies
 * under it in the back stack.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.ZhaopinActivity;

public class ZhaopinCloseClickListener implements View.OnClickListener {
    public final ZhaopinActivity activity;

    public ZhaopinCloseClickListener(ZhaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //关闭界面
        activity.finish();
    }
}
