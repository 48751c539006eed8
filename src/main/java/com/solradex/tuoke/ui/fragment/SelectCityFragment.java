/*
 * Shows three linked lists for choosing a province, a city and a county, and returns the chosen
 * triple when confirmed. Each level's selection is stored in the isSelect flag of its own data
 * objects. Picking or unpicking a province refills the city list, and that also empties the county
 * list; picking a city refills the county list. Because the flags live on the objects, reopening
 * the panel with the same province tree restores the previous choice. Reset clears all three
 * levels, and confirm hands the selected items to the listener.
 */
package com.solradex.tuoke.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.CityDO;
import com.solradex.tuoke.api.CountyDO;
import com.solradex.tuoke.api.ProvinceDO;

import java.util.ArrayList;
import java.util.List;

/**
 * 省 > 市 > 区 选择侧边栏。一级只选一个；选了省才列出它的市，选了市才列出它的区。
 */
public class SelectCityFragment extends Fragment {

    /**
     * Despite its name, this is the province tree: each province carries its cities and each city
     * its counties. It is read only in onCreateView, so it must be set before the view is created;
     * null leaves the province list empty.
     */
    public List<ProvinceDO> cities;
    /**
     * The province list.
     */
    public SelectPanelAdapter<ProvinceDO> adapter;
    public SelectPanelAdapter<CityDO> cityAdapter;
    public SelectPanelAdapter<CountyDO> countyAdapter;
    /**
     * Optional; while null, confirm does nothing.
     */
    public OnSelectResultListener onSelectResultListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_city, container, false);
        Context context = getContext();
        countyAdapter = new SelectPanelAdapter<CountyDO>(context, false) {
            @Override
            public String nameOf(CountyDO item) {
                return item.county;
            }

            @Override
            public boolean isSelected(CountyDO item) {
                return item.isSelect;
            }

            @Override
            public void setSelected(CountyDO item, boolean selected) {
                item.isSelect = selected;
            }
        };
        // Unpicking a city passes null, which empties the county list.
        cityAdapter = new SelectPanelAdapter<CityDO>(context, false) {
            @Override
            public String nameOf(CityDO item) {
                return item.city;
            }

            @Override
            public boolean isSelected(CityDO item) {
                return item.isSelect;
            }

            @Override
            public void setSelected(CityDO item, boolean selected) {
                item.isSelect = selected;
            }

            @Override
            public void onPicked(CityDO item, boolean selected) {
                showCounties(selected ? item : null);
            }
        };
        // Picking a province refills the cities and, through showCities, empties the counties;
        // unpicking it empties both lists.
        adapter = new SelectPanelAdapter<ProvinceDO>(context, false) {
            @Override
            public String nameOf(ProvinceDO item) {
                return item.province;
            }

            @Override
            public boolean isSelected(ProvinceDO item) {
                return item.isSelect;
            }

            @Override
            public void setSelected(ProvinceDO item, boolean selected) {
                item.isSelect = selected;
            }

            @Override
            public void onPicked(ProvinceDO item, boolean selected) {
                showCities(selected ? item : null);
            }
        };
        if (cities != null) {
            adapter.setDataList(cities);
        }
        bind(view, R.id.recyclerview_province, adapter);
        bind(view, R.id.recyclerview_city, cityAdapter);
        bind(view, R.id.recyclerview_county, countyAdapter);
        // Reopening the panel shows the levels chosen last time.
        ProvinceDO province = adapter.getSelectedItem();
        // The city and county lists are filled only from the isSelect flags already set on the
        // objects, and no clearing is done here, so earlier choices show again.
        if (province != null && province.listCity != null) {
            cityAdapter.setDataList(province.listCity);
            CityDO city = cityAdapter.getSelectedItem();
            if (city != null && city.listCounty != null) {
                countyAdapter.setDataList(city.listCounty);
            }
        }

        view.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The province selection is cleared first, then showCities(null) empties the city
                // and county lists and clears their selections.
                adapter.clearSelection();
                showCities(null);
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectResultListener != null) {
                    ProvinceDO province = adapter.getSelectedItem();
                    // A city is read only under a chosen province, and a county only under a
                    // chosen city. This keeps a stale lower choice from being reported without its
                    // parent.
                    CityDO city = province == null ? null : cityAdapter.getSelectedItem();
                    CountyDO county = city == null ? null : countyAdapter.getSelectedItem();
                    onSelectResultListener.onSelectResult(province, city, county);
                }
            }
        });
        return view;
    }

    public final void bind(View view, int id, RecyclerView.Adapter<?> listAdapter) {
        RecyclerView recyclerView = view.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Lists the cities of the picked province; a new province starts with no city chosen.
     */
    public final void showCities(ProvinceDO province) {
        // A null province, or a province with no city list, shows an empty list rather than
        // passing null to the adapter.
        List<CityDO> list = province == null || province.listCity == null ? new ArrayList<CityDO>() : province.listCity;
        cityAdapter.setDataList(list);
        // The selection is cleared after the new list is set, so that the clearing acts on the
        // cities just shown.
        cityAdapter.clearSelection();
        showCounties(null);
    }

    public final void showCounties(CityDO city) {
        // An empty list stands in for a null city or a city with no county list.
        List<CountyDO> list = city == null || city.listCounty == null ? new ArrayList<CountyDO>() : city.listCounty;
        countyAdapter.setDataList(list);
        countyAdapter.clearSelection();
    }

    public interface OnSelectResultListener {
        /**
         * All three null means nothing was chosen. The province is set whenever a city or county is.
         */
        void onSelectResult(ProvinceDO provinceDO, CityDO cityDO, CountyDO countyDO);
    }
}
