/*
 * Shows a three-level industry-type picker for the map search, with one RecyclerView per level.
 * Tapping a row marks it, fills the next level with that row's typeList and clears the levels
 * below it, so selectedType holds the last row tapped at any depth and selectedText shows its
 * name. Selection is kept as the isSelect flag on the GaodeTypeDO objects themselves, which each
 * adapter reads when binding. The type data is requested at the end of onCreate, and the caller
 * assigns the static typeSelectListener before launching this screen.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.ToastUtil;
import app.base.common.dialog.LoadingDialog;
import app.base.helper.util.AccountUtils;
import app.ui.listener.MapTypeConfirmListener;
import app.ui.listener.MapTypeFinishListener;
import app.ui.listener.MapTypeResetClickListener;
import app.ui.listener.MapTypeSelectCallback;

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
import com.solradex.tuoke.api.GaodeTypeDO;

public class MapTypeSelectActivity extends AppCompatActivity {

  public ListType1Adapter adapterType1;
  public ListType2Adapter adapterType2;
  public ListType3Adapter adapterType3;
  /**
   * Null until a row is tapped; it may then be a first-, second- or third-level type.
   */
  public GaodeTypeDO selectedType = null;

  public LoadingDialog loadingDialog;
  public TextView selectedText;
  public View resetButton;
  public View confirmButton;
  public RecyclerView recyclerType1;
  public RecyclerView recyclerType2;
  public RecyclerView recyclerType3;



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map_type_select);
    ToastUtil.init(this);
    loadingDialog = new LoadingDialog(this);

    findViewById(R.id.iv_back).setOnClickListener(new MapTypeFinishListener(this));
    selectedText = findViewById(R.id.tv_selected);

    recyclerType1 = findViewById(R.id.recyclerview_type_1);
    recyclerType1.setLayoutManager(new LinearLayoutManager(this));
    adapterType1 = new ListType1Adapter(this);
    recyclerType1.setAdapter(adapterType1);

    recyclerType2 = findViewById(R.id.recyclerview_type_2);
    recyclerType2.setLayoutManager(new LinearLayoutManager(this));
    adapterType2 = new ListType2Adapter(this);
    recyclerType2.setAdapter(adapterType2);

    recyclerType3 = findViewById(R.id.recyclerview_type_3);
    recyclerType3.setLayoutManager(new LinearLayoutManager(this));
    adapterType3 = new ListType3Adapter(this);
    recyclerType3.setAdapter(adapterType3);

    resetButton = findViewById(R.id.btn_reset);
    resetButton.setOnClickListener(new MapTypeResetClickListener(this));

    confirmButton = findViewById(R.id.btn_confirm);
    confirmButton.setOnClickListener(new MapTypeConfirmListener(this));

    // 载入行业数据
    Api api = AccountUtils.getApi(loadingDialog);
    // The Api comes from AccountUtils with the loading dialog; MapTypeSelectCallback is given this
    // activity to receive the types.
    api.fecthGaodeType(new MapTypeSelectCallback(this));
  }

  // 一级类型目录
  public class ListType1Adapter
            extends ListBaseAdapter<GaodeTypeDO> {

    public ListType1Adapter(Context context) {
      super(context);
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_gaode_type;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
      GaodeTypeDO type = dataList.get(position);
      View itemView = holder.getView(R.id.itemView);
      TextView textView = (TextView) holder.getView(R.id.tv_type);
      textView.setText(type.name);
      // The highlight follows the item's own isSelect flag, so it is redrawn correctly whenever
      // rows are rebound while scrolling.
      if (type.isSelect) {
        itemView.setBackgroundColor(Color.parseColor("#f2f2f2"));
      } else {
        itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
      }
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The notifyDataSetChanged in clearSelection only schedules a rebind, so the flag set
          // right after it is still drawn.
          clearSelection();
          type.isSelect = true;
          // The second level is replaced with this item's children; clearing their flags stops a
          // child marked on an earlier visit from showing as selected.
          adapterType2.setDataList(type.typeList);
          adapterType2.clearSelection();
          // The third level has its flags cleared and then clear() called, since its old list
          // belongs to another second-level item.
          adapterType3.clearSelection();
          adapterType3.clear();
          selectedText.setText(type.name);
          selectedType = type;
        }
      });
    }

    /**
     * Resets the flag of each item in the current list and redraws; it runs on this level's own
     * taps and, for the lower levels, when the level above swaps their lists.
     */
    public void clearSelection() {
      for (GaodeTypeDO gaodeTypeDO : dataList) {
        gaodeTypeDO.isSelect = false;
      }
      notifyDataSetChanged();
    }

  }


  public class ListType2Adapter
            extends ListBaseAdapter<GaodeTypeDO> {

    public ListType2Adapter(Context context) {
      super(context);
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_gaode_type;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
      GaodeTypeDO type = dataList.get(position);
      View itemView = holder.getView(R.id.itemView);
      TextView textView = (TextView) holder.getView(R.id.tv_type);
      textView.setText(type.name);
      if (type.isSelect) {
        itemView.setBackgroundColor(Color.parseColor("#f2f2f2"));
      } else {
        itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
      }
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          clearSelection();
          type.isSelect = true;
          // The third level gets this item's children, and the clearSelection below removes flags
          // left on them from an earlier visit.
          adapterType3.setDataList(type.typeList);
          notifyDataSetChanged();
          adapterType3.clearSelection();
          selectedText.setText(type.name);
          selectedType = type;
        }
      });
    }

    public void clearSelection() {
      for (GaodeTypeDO gaodeTypeDO : dataList) {
        gaodeTypeDO.isSelect = false;
      }
      notifyDataSetChanged();
    }

  }

  public class ListType3Adapter
            extends ListBaseAdapter<GaodeTypeDO> {

    public ListType3Adapter(Context context) {
      super(context);
    }

    @Override
    public int getLayoutId() {
      return R.layout.item_gaode_type;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
      GaodeTypeDO type = dataList.get(position);
      View itemView = holder.getView(R.id.itemView);
      TextView textView = (TextView) holder.getView(R.id.tv_type);
      textView.setText(type.name);
      if (type.isSelect) {
        itemView.setBackgroundColor(Color.parseColor("#f2f2f2"));
      } else {
        itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
      }
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // A third-level tap only moves the highlight within this level; no level lies below it
          // to update.
          clearSelection();
          type.isSelect = true;
          notifyDataSetChanged();
          selectedText.setText(type.name);
          selectedType = type;
        }
      });
    }

    public void clearSelection() {
      for (GaodeTypeDO gaodeTypeDO : dataList) {
        gaodeTypeDO.isSelect = false;
      }
      notifyDataSetChanged();
    }

  }

  /**
   * Assigned by the caller just before this screen starts; being static, it outlives any single
   * instance of the screen.
   */
  public static OnTypeSelectListener typeSelectListener;

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Nulling the field releases the caller captured by its listener once this screen is gone, not
    // when it is only recreated, as on a rotation.
    if (isFinishing()) {
      typeSelectListener = null;
    }
  }

  /**
   * Receives the chosen type, or null, which the search screen treats as no industry restriction.
   */
  public interface OnTypeSelectListener {
    void onSelect(GaodeTypeDO pGaodeTypeDO);
  }

}
