/*
 * Finds phone numbers of one chosen city that contain the typed digits, shows each as a tappable
 * tag, and lists the numbers the user keeps as removable rows below. On start it loads every
 * province with its cities and builds a two-level city picker from them. search() will not run
 * until cityCode holds a value, and it asks for the first page of matches. PrettyNumPanel redraws
 * the tags from each answer, and PrettyNumAdapter draws the kept numbers. The activity, panel and
 * adapter are handed to separate listener classes, which reach the shared state through these
 * public fields.
 */
package com.solradex.tuoke.ui;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.ui.listener.CityPickListener;
import app.ui.listener.PrettyNumTagClickListener;
import app.ui.listener.PrettyNumTextWatcher;
import app.ui.listener.RemoveItemClickListener;
import app.view.round.RoundTextView;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CityAndMobileDO;
import com.solradex.tuoke.api.MobileSearchPageResult;
import com.solradex.tuoke.api.OperatorsDO;
import com.solradex.tuoke.api.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 靓号: numbers of a city that contain the typed digits are shown as tags; a tapped tag goes into
 * the list below, where each row can be removed again.
 */
public class PrettyNumActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate; PrettyNumPanel inflates its tags from it.
     */
    public Context context;
    /**
     * One dialog serves both the city load and every search; each request shows it and both of its
     * callbacks dismiss it.
     */
    public LoadingDialog loadingDialog;
    public EditText numberInput;
    public RoundTextView searchButton;
    // The tip over the empty list: hidden once a number is added, shown again when the list empties.
    public View tipView;
    /**
     * Assigned the same view as tipView, so showing or hiding through either field changes one
     * view.
     */
    public View emptyView;
    public PrettyNumPanel panel;
    public PrettyNumAdapter adapter;
    // 城市选择器的省、市数据，下标一一对应
    public List<ProvinceBean> provinceList = new ArrayList<>();
    /**
     * The full city records for each province, at the same indexes as the names in cityNameList,
     * which are all the picker displays.
     */
    public List<List<CityAndMobileDO.ListCityDTO>> cityList = new ArrayList<>();
    public List<List<String>> cityNameList = new ArrayList<>();
    /**
     * Built only after the city list loads, and stays null if that load fails; a tap on the city
     * row then does nothing.
     */
    public OptionsPickerView cityPicker;
    public TextView cityText;
    /**
     * These start null, and search() refuses to run while cityCode is null or empty; only cityCode
     * and provinceCode are sent with the query.
     */
    public String city;
    public String cityCode;
    public String provinceCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pretty_num);
        ToastUtil.setupActivity(this);
        context = this;
        loadingDialog = new LoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_city).setOnClickListener(this);
        cityText = findViewById(R.id.tv_city);
        numberInput = findViewById(R.id.et_number);
        searchButton = findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);
        PrettyNumTextWatcher watcher = new PrettyNumTextWatcher(this);
        numberInput.addTextChangedListener(watcher);
        // the button starts as the empty input leaves it: grey and off
        watcher.onTextChanged(numberInput.getText(), 0, 0, 0);
        tipView = findViewById(R.id.tv_empty);
        emptyView = tipView;
        panel = new PrettyNumPanel((LinearLayout) findViewById(R.id.ll_tags));
        adapter = new PrettyNumAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The dialog stays up until the province and city request answers, whether it succeeds or
        // fails.
        loadingDialog.show();
        new Api().fetchCitysAndMobileParams(new Api.Callback<List<CityAndMobileDO>>() {
            @Override
            public void onSuccess(List<CityAndMobileDO> list) {
                loadingDialog.dismiss();
                // Each province adds one entry to provinceList and one list to each of cityList
                // and cityNameList; for example, a second province with three cities makes
                // cityNameList.get(1) hold three names.
                for (CityAndMobileDO province : list) {
                    provinceList.add(new ProvinceBean(String.valueOf(province.getProvince_code()), province.getProvince()));
                    List<CityAndMobileDO.ListCityDTO> cities = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    for (CityAndMobileDO.ListCityDTO item : province.getListCity()) {
                        cities.add(item);
                        names.add(item.getCity());
                    }
                    cityList.add(cities);
                    cityNameList.add(names);
                }
                // The picker is created only here, once its data exists, which is why onClick
                // checks cityPicker for null.
                PickerOptions options = new PickerOptions(1);
                options.context = PrettyNumActivity.this;
                options.optionsSelectListener = new CityPickListener(PrettyNumActivity.this);
                cityPicker = new OptionsPickerView(options);
                // Passing null as the third level leaves two columns: province, then city.
                cityPicker.setPicker(provinceList, cityNameList, null);
            }

            @Override
            public void onFial(int code, String msg) {
                // On failure the picker is never built, so the city row stays inert for the rest
                // of this screen.
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_city) {
            if (cityPicker != null) {
                cityPicker.show();
            }
        } else if (id == R.id.btn_search) {
            search();
        }
    }

    /**
     * Numbers of the picked city containing the typed digits (first page) become the tags.
     */
    public void search() {
        // TextUtils.isEmpty catches both null and an empty string, and the return comes before the
        // dialog shows, so no request is sent without a city.
        if (TextUtils.isEmpty(cityCode)) {
            ToastUtil.show("请选择城市");
            return;
        }
        loadingDialog.show();
        // The typed text goes as it stands, empty included, because search() does not check it;
        // page 0 is the first page and the unused filters are null.
        new Api().mobileSearch(null, null, cityCode, provinceCode, null, null, numberInput.getText().toString(), 0,
                new Api.Callback<MobileSearchPageResult>() {
            @Override
            public void onSuccess(MobileSearchPageResult result) {
                loadingDialog.dismiss();
                // show() clears the old tags first, so an empty or null answer leaves the row
                // empty instead of showing the previous matches.
                panel.show(result.list);
                if (result.list == null || result.list.isEmpty()) {
                    ToastUtil.show("没有找到符合的号码");
                }
            }

            @Override
            public void onFial(int code, String msg) {
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * The tags of the found numbers.
     */
    public class PrettyNumPanel {
        public PrettyNumActivity activity = PrettyNumActivity.this;
        public LinearLayout tagLayout;

        public PrettyNumPanel(LinearLayout tagLayout) {
            this.tagLayout = tagLayout;
        }

        /**
         * Rebuilds the tags from scratch: all old tags are removed, then one tag is added per
         * number in list order. Null clears the row just as an empty list does.
         */
        public void show(List<OperatorsDO> numbers) {
            tagLayout.removeAllViews();
            if (numbers == null) {
                return;
            }
            for (OperatorsDO number : numbers) {
                // Inflating with tagLayout as the parent but attachToRoot false applies the tag's
                // layout params for that parent, and the tag is then added explicitly.
                TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_pretty_num_tag, tagLayout, false);
                tag.setText(number.telephone);
                // Each listener gets this panel and the tag's own number, so a tap carries the
                // number that was shown.
                tag.setOnClickListener(new PrettyNumTagClickListener(this, number.telephone));
                tagLayout.addView(tag);
            }
        }
    }

    public static class PrettyNumAdapter extends RecyclerView.Adapter<PrettyNumAdapter.Holder> {
        public List<String> items = new ArrayList<>();
        public PrettyNumActivity activity;

        public PrettyNumAdapter(PrettyNumActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pretty_num, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.phoneText.setText(items.get(position));
            // The listener gets this adapter and the row's position as it stood at bind time.
            holder.removeView.setOnClickListener(new RemoveItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public TextView phoneText;
            public View removeView;

            public Holder(View itemView) {
                super(itemView);
                phoneText = itemView.findViewById(R.id.tv_phone);
                removeView = itemView.findViewById(R.id.tv_remove);
            }
        }
    }
}
