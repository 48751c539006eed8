/*
 * Filters the recruitment city list as the user types. An empty search restores the full
 * activity.cities list in the adapter. Otherwise the adapter gets every city whose name contains
 * the typed text.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.solradex.tuoke.api.ZhaopinCityDO;
import com.solradex.tuoke.ui.ZhaopinCityActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入监听，搜索过滤
 */

public class ZhaopinCitySearchWatcher implements TextWatcher {

    public final ZhaopinCityActivity activity;

    public ZhaopinCitySearchWatcher(ZhaopinCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is read from activity.searchInput rather than from the s argument, so this
        // watcher is meant for that input only.
        String searchText = activity.searchInput.getText().toString();

        ZhaopinCityActivity.ListAdapter listAdapter = activity.adapter;
        if (TextUtils.isEmpty(searchText)) {
            //还原
            listAdapter.setDataList(activity.cities);
        } else {
            List<ZhaopinCityDO> result = new ArrayList<>();
            // Filtering runs over the whole activity.cities by substring match, so deleting
            // characters widens the result again.
            for (ZhaopinCityDO e : activity.cities) {
                // String.contains is case-sensitive and matches anywhere in the name, e.g. "州"
                // matches every city name that includes that character.
                if (e.city.contains(searchText)) {
                    result.add(e);
                }
            }
            listAdapter.setDataList(result);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
