/*
 * Keeps the activity's selectedParentId in step with the user chosen in an AdapterView.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.solradex.tuoke.api.UserMapTreeDO;
import com.solradex.tuoke.ui.ManagerEmployeeInfoActivity;

import app.common.base.util.ToastUtil;

public class ManagerEmployeeSelectListener implements AdapterView.OnItemSelectedListener {
    public final ManagerEmployeeInfoActivity activity;

    public ManagerEmployeeSelectListener(ManagerEmployeeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into userList, so the adapter must list users in
        // userList's order.
        UserMapTreeDO.UserMapInfo selectedUserMapInfo = this.activity.userList.get(position);
        this.activity.selectedParentId = selectedUserMapInfo.id;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // When nothing is selected, only the toast is shown; selectedParentId keeps its last
        // value.
        ToastUtil.show("什么都没选");
    }
}
