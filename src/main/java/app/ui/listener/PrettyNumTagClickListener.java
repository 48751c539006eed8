/*
 * Adds the phone number bound at creation to the activity's number list when its tag is clicked,
 * hiding the tip view and redrawing the list.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.PrettyNumActivity;

public class PrettyNumTagClickListener implements View.OnClickListener {
    public final PrettyNumActivity.PrettyNumPanel holder;
    public final String phone;
    public PrettyNumTagClickListener(PrettyNumActivity.PrettyNumPanel holder,String phone){
        this.holder = holder;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        holder.activity.tipView.setVisibility(View.GONE);
        PrettyNumActivity.PrettyNumAdapter adapter = holder.activity.adapter;
        // Each click appends, so the same tag clicked twice shows the number twice.
        adapter.items.add(phone);
        adapter.notifyDataSetChanged();
    }
}
