/*
 * Click handler for one adapter row. It removes the item at its stored position from adapter.items
 * and refreshes the list. When no items remain, it shows the activity's emptyView.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.PrettyNumActivity;

public final class RemoveItemClickListener implements View.OnClickListener {

    public final PrettyNumActivity.PrettyNumAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        // emptyView is only made visible here and never hidden by this handler.
        if (adapter.items.size() == 0) {
            adapter.activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public RemoveItemClickListener(PrettyNumActivity.PrettyNumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
