/*
 * Inserts a batch of map search results at the top of the activity's list; it is a Runnable so it
 * can be posted to run later. With phone-only search on, each result's tel is reduced to numbers
 * that start with 1 and are 11 characters long, and results with none left are dropped; otherwise
 * the whole batch goes in unchanged.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.solradex.tuoke.api.GaodeDO;
import com.solradex.tuoke.ui.MapSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class MapSearchResultsTask implements Runnable {
    public final MapSearchActivity activity;
    public final List results;

    public MapSearchResultsTask(MapSearchActivity activity, List results) {
        this.activity = activity;
        this.results = results;
    }

    @Override
    public void run() {
        //过滤电话 去掉不合规则的
        if (this.activity.searchParam.isOnlySearchPhone) {
            List<GaodeDO> newList = new ArrayList<>();

            for (GaodeDO item : (List<GaodeDO>) results) {
                StringBuilder new_tel = new StringBuilder();
                String tel = item.tel;
                //处理一些不合规的电话
                if (!TextUtils.isEmpty(tel)) {
                    // tel may hold several numbers separated by semicolons, e.g.
                    // 010-1234567;13800000000 keeps only 13800000000, and each kept number gets a
                    // trailing semicolon.
                    String[] temp1 = tel.split(";");
                    for (String item_temp : temp1) {
                        if (item_temp.startsWith("1") && item_temp.length() == 11) {
                            new_tel.append(item_temp).append(";");
                        }
                    }
                }
                //过滤后电话不为空才加入到新的集合
                if (!TextUtils.isEmpty(new_tel.toString())) {
                    item.tel = new_tel.toString();
                    newList.add(item);
                }
            }
            MapSearchActivity.ListAdapter adapter = activity.adapter;
            int size = newList.size();
            // addAll returns false when the list did not change, so an empty batch sends no insert
            // notification.
            if (adapter.dataList.addAll(0, newList)) {
                adapter.notifyItemRangeInserted(0, size);
            }
        } else {
            MapSearchActivity.ListAdapter adapter = activity.adapter;
            int size = results.size();
            if (adapter.dataList.addAll(0, results)) {
                adapter.notifyItemRangeInserted(0, size);
            }
        }

        // The count is read from the adapter after the insert, so it shows the whole list's total,
        // not this batch's size.
        activity.countText.setText(String.valueOf(activity.adapter.getItemCount()));
        activity.recyclerView.scrollToPosition(0);
    }
}
