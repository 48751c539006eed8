/*
 * Opens the tag manager screen through AccountUtils with the customer fragment's context, with no
 * login check.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.TagManagerActivity;
import com.solradex.tuoke.ui.fragment.CustomerFragment;

import app.base.helper.util.AccountUtils;

public class TagManagerClickListener implements View.OnClickListener {


    public final CustomerFragment fragment;
    public TagManagerClickListener(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AccountUtils.startActivity(fragment.getContext(), TagManagerActivity.class);
    }
}
