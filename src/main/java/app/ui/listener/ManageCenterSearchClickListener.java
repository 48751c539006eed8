/*
 * Filters the activity's agent list by the phone fragment typed into the mobile edit field,
 * keeping agents whose user phone contains it, and then shows either the matches or the empty
 * state.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.solradex.tuoke.api.AgentInfoListDO;
import com.solradex.tuoke.ui.ManageCenterActivity;

import java.util.ArrayList;
import java.util.List;

public class ManageCenterSearchClickListener implements View.OnClickListener {
    public final ManageCenterActivity activity;

    public ManageCenterSearchClickListener(ManageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.mobileEdit.getText().toString();
        // An empty query does nothing, so the list keeps whatever it showed before.
        if(!TextUtils.isEmpty(phone)) {
            //不为空
            List<AgentInfoListDO> filters = new ArrayList<>();
            for(AgentInfoListDO raw: activity.agentList) {
                String userPhone = raw.getUser_phone();
                if(!TextUtils.isEmpty(userPhone)) {
                    // Matching is a substring test, so the query 138 matches any phone that
                    // contains 138 anywhere, not only at the start; agents with an empty phone are
                    // skipped.
                    if(userPhone.contains(phone)) {
                        //加入
                        filters.add(raw);
                    }
                }
            }

            if(filters.size() == 0) {
                activity.refreshList.setHasData(false);
            } else {
                // The has-data flag is set before the adapter gets the filtered list.
                activity.refreshList.setHasData(true);
                activity.agentAdapter.setDataList(filters);
            }
        }
    }
}
