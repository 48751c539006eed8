/*
 * Shows three linked lists of the area data fetched from the server: picking a province fills the
 * city list with that province's cities, and picking a city fills the county list with its
 * counties. The current pick at each level is kept in two places, the selected* field and the
 * picked item's isSelect flag. Each click handler clears the flags of the levels it replaces
 * before it sets its own, so at most one item per level is marked. The fetch result and the back,
 * reset and confirm buttons are handled by listener objects that are each handed this activity.
 */
package com.solradex.tuoke.ui;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.ui.listener.GaodeCityCallback;
import app.ui.listener.GaodeCityClearListener;
import app.ui.listener.SelectGaodeCityBackListener;
import app.ui.listener.SelectGaodeCityConfirmListener;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.ProvinceGaodeDO;


/**
 * Three-level area picker for map search: province, then its cities, then the city's counties.
 * The pick goes back through the static selectListener, set by the caller just before it starts
 * this screen.
 */
public class SelectGaodeCityActivity extends AppCompatActivity {

  /**
   * Static, so it outlives any one instance of the screen; onDestroy clears it only when the
   * activity is finishing.
   */
  public static OnCitySelectListener selectListener;

  public LoadingDialog loadingDialog;
  public ProvinceAdapter provinceAdapter;
  public CityAdapter cityAdapter;
  public CountyAdapter countyAdapter;
  /**
   * The picked item at each level, or null when nothing is picked there. The item's own isSelect
   * flag mirrors the field, so a rebound row shows the right highlight.
   */
  public ProvinceGaodeDO selectedProvince;
  public ProvinceGaodeDO.City selectedCity;
  public ProvinceGaodeDO.County selectedCounty;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_gaode_city);
    ToastUtil.init(this);
    loadingDialog = new LoadingDialog(this);

    findViewById(R.id.iv_back).setOnClickListener(new SelectGaodeCityBackListener(this));
    findViewById(R.id.btn_reset).setOnClickListener(new GaodeCityClearListener(this));
    findViewById(R.id.btn_confirm).setOnClickListener(new SelectGaodeCityConfirmListener(this));

    provinceAdapter = new ProvinceAdapter(this);
    cityAdapter = new CityAdapter(this);
    countyAdapter = new CountyAdapter(this);
    setList(R.id.recyclerview_province, provinceAdapter);
    setList(R.id.recyclerview_city, cityAdapter);
    setList(R.id.recyclerview_county, countyAdapter);

    // The dialog is shown before the request starts. GaodeCityCallback is handed this activity, so
    // dismissing the dialog and filling the province list are left to that callback.
    loadingDialog.show();
    new Api().fetchGaoDeCity(new GaodeCityCallback(this));
  }

  /**
   * Gives one list a vertical LinearLayoutManager and its adapter. The three lists are set up the
   * same way.
   */
  private void setList(int id, RecyclerView.Adapter adapter) {
    RecyclerView recyclerView = findViewById(id);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
  }

  /**
   * After a clear: the city and county lists empty until a province is picked again.
   */
  public void resetList() {
    cityAdapter.clear();
    countyAdapter.clear();
    // The province list is only redrawn, not cleared, so its rows show whatever isSelect flags
    // their items carry at this point.
    provinceAdapter.notifyDataSetChanged();
  }

  /**
   * Shared by all three adapters, which use the same item layout. Rows are recycled, so both
   * branches set the background: #f2f2f2 for the picked item and white for the rest.
   */
  static void bindName(SuperViewHolder holder, String name, boolean selected) {
    TextView nameView = holder.getView(R.id.tv_type);
    nameView.setText(name);
    holder.getView(R.id.itemView).setBackgroundColor(Color.parseColor(selected ? "#f2f2f2" : "#FFFFFF"));
  }

  public class ProvinceAdapter extends ListBaseAdapter<ProvinceGaodeDO> {
    public ProvinceAdapter(Context context) {
      super(context);
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_gaode_type;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
      final ProvinceGaodeDO province = dataList.get(position);
      bindName(holder, province.name, province.isSelect);
      holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Clears the old picks at all three levels first, because a new province makes the old
          // city and county meaningless. Without this their flags would stay true and they would
          // still be highlighted if shown again.
          if (selectedProvince != null) {
            selectedProvince.isSelect = false;
          }
          if (selectedCity != null) {
            selectedCity.isSelect = false;
          }
          if (selectedCounty != null) {
            selectedCounty.isSelect = false;
          }
          province.isSelect = true;
          selectedProvince = province;
          selectedCity = null;
          selectedCounty = null;
          // Redraws the province list so that both the old and the new row change colour. The city
          // list then gets this province's cities, and the county list stays empty until a city is
          // picked.
          notifyDataSetChanged();
          cityAdapter.setDataList(province.list);
          countyAdapter.clear();
        }
      });
    }
  }

  public class CityAdapter extends ListBaseAdapter<ProvinceGaodeDO.City> {
    public CityAdapter(Context context) {
      super(context);
    }

    public void refresh() {
      notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_gaode_type;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
      final ProvinceGaodeDO.City city = dataList.get(position);
      bindName(holder, city.name, city.isSelect);
      holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The province pick is kept; only the city and county levels are replaced.
          if (selectedCity != null) {
            selectedCity.isSelect = false;
          }
          if (selectedCounty != null) {
            selectedCounty.isSelect = false;
          }
          city.isSelect = true;
          selectedCity = city;
          selectedCounty = null;
          refresh();
          // The county list shows this city's counties with none of them picked, since
          // selectedCounty was just reset.
          countyAdapter.setDataList(city.list);
        }
      });
    }
  }

  public class CountyAdapter extends ListBaseAdapter<ProvinceGaodeDO.County> {
    public CountyAdapter(Context context) {
      super(context);
    }

    public void refresh() {
      notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_gaode_type;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
      final ProvinceGaodeDO.County county = dataList.get(position);
      bindName(holder, county.name, county.isSelect);
      holder.getView(R.id.itemView).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A second tap on the picked county takes it back, leaving the whole city.
          boolean pick = !county.isSelect;
          // The old pick is unmarked before the new state is set. Example: tapping an unpicked
          // county A gives pick true, so A is marked and becomes selectedCounty. Tapping A again
          // gives pick false, so A ends unmarked and selectedCounty is null.
          if (selectedCounty != null) {
            selectedCounty.isSelect = false;
          }
          county.isSelect = pick;
          selectedCounty = pick ? county : null;
          refresh();
        }
      });
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the caller captured by the listener once this screen is gone, not when it is only
    // recreated, as on a rotation.
    if (isFinishing()) {
      selectListener = null;
    }
  }

  /**
   * Implemented by the caller of this screen and stored in the static selectListener.
   */
  public interface OnCitySelectListener {
    void onSelect(ProvinceGaodeDO province, ProvinceGaodeDO.City city, ProvinceGaodeDO.County county);
  }
}
