package ui;

import android.view.View;

/**
 * Fills a prompt view's hint text.
 */
public interface ViewBinder {

    void setHintText(View contentView);
}
