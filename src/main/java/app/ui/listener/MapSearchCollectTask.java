/*
 * Collects map search results district by district for the chosen city, posting every UI change
 * through ThreadUtils.runOnUiThread. It marks the activity as searching and builds the district
 * list from cached province data. It then pages through searchMap for each district and hands
 * every non-empty page to MapSearchResultsTask. The activity's isSearching flag is shared state:
 * clearing it stops the loops at their next check. When collection ends it shows a completion
 * toast and clicks the stop view.
 */
package app.ui.listener;

import android.view.View;

import app.common.base.util.LogUtils;
import base.common.util.ThreadUtils;
import app.common.base.util.ToastUtil;
import com.blulioncn.assemble.cache.serializable.SerialCacheList;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.GaodeDO;
import com.solradex.tuoke.api.GaodePageResultDO;
import com.solradex.tuoke.api.ProvinceGaodeDO;
import com.solradex.tuoke.ui.MapSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class MapSearchCollectTask implements Runnable{
	public final MapSearchActivity activity;
	
	public MapSearchCollectTask(MapSearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// The flag is set before the stop view is shown, so a stop click always has a flag to
		// clear.
		activity.isSearching = true;
		ThreadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.stopSearchView.setVisibility(View.VISIBLE);
			}
		});
		// 1.获取地区列表
		String citycode = activity.searchParam.citycode;
		List<ProvinceGaodeDO.County> adnameList = new ArrayList<ProvinceGaodeDO.County>();
		List<ProvinceGaodeDO> provinceGaodeDOs = SerialCacheList.getInst(ProvinceGaodeDO.class).getList();
		// 城市的cityCode或第一个区编码与city code相同时，逐个采集该城市下的其余各区；未找到则直接按city code采集
		if(provinceGaodeDOs!=null&&provinceGaodeDOs.size()!=0) {
			boolean isThisAdname = false;
			for (ProvinceGaodeDO provinceGaodeDO : provinceGaodeDOs) {
				List<ProvinceGaodeDO.City> cityList = provinceGaodeDO.list;
				for (ProvinceGaodeDO.City city : cityList) {
					// A city whose list is empty throws at get(0); the catch skips that city and
					// the scan continues with the rest.
					try {
						String thisAdcode = city.list.get(0).adcode;
						if(citycode.equals(thisAdcode) || citycode.equals(city.cityCode)) {
							isThisAdname = true;
							// Starts at 1: the first entry stands for the whole city, whose districts
							// follow it.
							for (int i = 1; i < city.list.size(); i++) {
								ProvinceGaodeDO.County county = city.list.get(i);
								adnameList.add(county);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Example: the cache holds no city matching the code, so a single district built from
			// the search code and adname is collected instead.
			if(!isThisAdname) {
				ProvinceGaodeDO.County county = new ProvinceGaodeDO.County();
				county.adcode = citycode;
				county.name = activity.searchParam.adname;
				adnameList.add(county);
			}
		}else{
			// 没有缓存的省市数据，直接按city code采集
			ProvinceGaodeDO.County county = new ProvinceGaodeDO.County();
			county.adcode = citycode;
			county.name = activity.searchParam.adname;
			adnameList.add(county);
		}
		
		for (final ProvinceGaodeDO.County county : adnameList) {
			LogUtils.d("county："+county.toString());
			if(!activity.isSearching) {
				ThreadUtils.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtil.show("停止采集了");
					}
				});
				return;
			}
			ThreadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtil.show("正在采集："+county.name);
				}
			});
			String keyword = activity.searchParam.keyword;
			String adcode = county.adcode;
			// Pages start at 0 and stop at the first null result or empty list, or after 10000
			// pages.
			for (int page = 0; page < 10000; page++) {
				if(!activity.isSearching) {
					ThreadUtils.runOnUiThread(new MapSearchStopNotifier(activity));
					// The break leaves only the page loop. The check at the top of the next
					// district then shows a second stop toast and returns, while after the last
					// district control falls through to the completion step.
					break;
				}
				Api api = new Api();
				GaodePageResultDO resultDO = api.searchMap(keyword, activity.searchParam.type, adcode, page);
				if(resultDO==null) {
					break;
				}
				List<GaodeDO> gaodeDOs = resultDO.list;
				if(gaodeDOs==null||gaodeDOs.size()==0) {
					break;
				}else{
					List<GaodeDO> dos = resultDO.list;
					ThreadUtils.runOnUiThread(new MapSearchResultsTask(activity, dos));
				}
			}
		}
		// 更新完成
		ThreadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtil.show("采集完成了");
				activity.stopSearchView.performClick();
			}
		});
	}
}
