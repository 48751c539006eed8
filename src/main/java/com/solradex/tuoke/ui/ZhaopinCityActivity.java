/*
 * A picker for recruitment cities. It shows the list cached under "zhaopin_city_list" at once, or
 * fetches it behind a loading dialog when there is no cache. A cached list older than one day is
 * shown and then fetched again without a dialog, and ZhaopinCityCallback receives both kinds of
 * fetch. Typing in the search box goes to ZhaopinCitySearchWatcher. Tapping a city passes its name
 * to the static cityListener and closes the screen.
 */
package com.solradex.tuoke.ui;

import app.base.common.data.cache.disk.store.ObjectCache;
import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.ui.listener.ZhaopinCityCallback;
import app.ui.listener.ZhaopinCityOpenClickListener;
import app.ui.listener.ZhaopinCitySearchWatcher;
import app.base.helper.util.AccountUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.ZhaopinCityCacheDO;
import com.solradex.tuoke.api.ZhaopinCityDO;

import java.util.List;

public class ZhaopinCityActivity extends AppCompatActivity {

    public EditText searchInput;
    public RecyclerView recyclerView;
    public ListAdapter adapter;

    /**
     * Holds the cached list and the time it was saved in epoch milliseconds; null when nothing is
     * cached.
     */
    public ZhaopinCityCacheDO cache;
    public List<ZhaopinCityDO> cities;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaopin_city);
        ToastUtil.adjustTitleBar(this);

        // The cache is read before any view is set up, so the branch below can show cached cities
        // without waiting for the network.
        cache = (ZhaopinCityCacheDO) ObjectCache.get("zhaopin_city_list");

        loadingDialog = new LoadingDialog(this);
        searchInput = findViewById(R.id.et_search);
        searchInput.addTextChangedListener(new ZhaopinCitySearchWatcher(this));

        recyclerView = findViewById(R.id.recyclerView);
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // With no cache there is nothing to show, so the fetch runs through an Api tied to the
        // loading dialog.
        if (cache == null) {
            AccountUtils.getApi(loadingDialog).fetchCompanyRecruitmentCitys(new ZhaopinCityCallback(this));
        } else {
            cities = cache.list;
            adapter.setDataList(cities);
            // The limit is 24*60*60*1000 = 86,400,000 ms, which fits in an int. For example, a
            // cache saved 25 hours ago gives 90,000,000 ms and is fetched again, while one from 23
            // hours ago is kept.
            long interval = System.currentTimeMillis() - cache.timestamp;
            if (interval > 24 * 60 * 60 * 1000) {
                // A plain Api with no dialog, because the cached cities are already on screen.
                new Api().fetchCompanyRecruitmentCitys(new ZhaopinCityCallback(this));
            }
        }
    }

    /**
     * Shows each city by its toString() text; a tap reports the city to cityListener.
     */
    public class ListAdapter extends ListBaseAdapter<ZhaopinCityDO> {
        public ListAdapter(Context context) {
            super(context);
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_city;
        }
        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int index) {
            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            final ZhaopinCityDO city = dataList.get(index);
            nameView.setText(city.toString());

            holder.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing and the screen stays open.
                    CityPickListener listener = ZhaopinCityActivity.cityListener;
                    if (listener != null) {
                        ZhaopinCityDO zcdo = city;
                        if (zcdo != null) {
                            // show the picked city on the opening screen
                            listener.onPicked(zcdo.city, null);
                        }
                        // Runs only after the listener has been told, so the screen that opened
                        // the picker already has the city when it returns.
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Static, so it outlives the instance. It is cleared in onDestroy once the screen finishes,
     * and kept when the screen is only recreated, as on a rotation.
     */
    public static CityPickListener cityListener;

    @Override
    public void onDestroy() {
        if (isFinishing()) {
            cityListener = null;
        }
        super.onDestroy();
    }

    /**
     * The picker passes null for citycode, so a receiver can rely only on the city name.
     */
    public interface CityPickListener {
        void onPicked(String city, String citycode);
    }

}
