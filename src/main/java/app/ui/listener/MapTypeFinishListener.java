/*
 * Closes the map type selection screen on click, leaving its selection and any registered listener
 * untouched.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.MapTypeSelectActivity;

public class MapTypeFinishListener implements View.OnClickListener{
    public final MapTypeSelectActivity activity;
    public MapTypeFinishListener(MapTypeSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
