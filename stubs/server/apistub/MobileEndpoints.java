/*
 * The API stand-in's mobile-number search: cities, number prefixes and middle digits, number
 * search page by page (mobileSearchNew, and the older mobileSearch), the export of every match as
 * a real .xls (exportMobilePhoneExcel) and number location (phoneLocal), all over the numbers in
 * stubs/data/mobile/numbers.json.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class MobileEndpoints {

    public static final int PAGE_SIZE = 20;

    public final ApiServer server;
    public final JSONObject data;
    public final List<JSONObject> numbers = new ArrayList<>();

    public MobileEndpoints(ApiServer server) {
        this.server = server;
        data = JSON.parseObject(MapEndpoints.read(new File("stubs/data/mobile/numbers.json")));
        for (Object number : data.getJSONArray("numbers")) {
            numbers.add((JSONObject) number);
        }

        server.route("/basetuoke/fetchMobilePhoneCitys", req -> data.getJSONArray("cities"));

        server.route("/basetuoke/fetchMobilePhoneBegin", req -> {
            TreeSet<String> begins = new TreeSet<>();
            for (JSONObject n : find(req.param("province_code", ""), req.param("city_code", ""), "", req.param("corp", ""),
                    "", "", "", "")) {
                begins.add(n.getString("telephone").substring(0, 3));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("mobileBegins", new ArrayList<>(begins));
            return result;
        });

        server.route("/basetuoke/fetchMobilePhoneMiddle", req -> {
            TreeSet<String> middles = new TreeSet<>();
            for (JSONObject n : find(req.param("province_code", ""), req.param("city_code", ""), "", req.param("corp", ""),
                    req.required("mobile_start"), "", "", "")) {
                middles.add(n.getString("telephone").substring(3, 7));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("mobileMiddles", new ArrayList<>(middles));
            return result;
        });

        server.route("/basetuoke/mobileSearchNew", req -> {
            List<JSONObject> hits = find(req.param("province_code", ""), req.param("city_code", ""), "",
                    req.param("crop", ""), req.param("mobileBegin", ""), req.param("mobileMiddle", ""),
                    req.param("mobileEnd", ""), req.param("mobileContains", ""));
            int page = req.intParam("page_index", 0);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", operators(MapEndpoints.page(hits, page, PAGE_SIZE)));
            result.put("page_index", page);
            result.put("page_size", PAGE_SIZE);
            result.put("total_size", hits.size());
            return result;
        });

        // The older search: city by name, page "pageIndex", optional page size "count".
        server.route("/basetuoke/mobileSearch", req -> {
            List<JSONObject> hits = find(req.param("province_code", ""), "", req.param("city", ""), req.param("corp", ""),
                    req.param("mobileBegin", ""), req.param("mobileMiddle", ""), req.param("mobileEnd", ""), "");
            return operators(MapEndpoints.page(hits, req.intParam("pageIndex", 0), req.intParam("count", PAGE_SIZE)));
        });

        server.route("/basetuoke/exportMobilePhoneExcel", req -> {
            req.required("user_id");
            List<JSONObject> hits = find(req.param("province_code", ""), req.param("city_code", ""), "",
                    req.param("crop", ""), req.param("mobileBegin", ""), req.param("mobileMiddle", ""),
                    req.param("mobileEnd", ""), req.param("mobileContains", ""));
            List<String[]> rows = new ArrayList<>();
            for (JSONObject n : hits) {
                rows.add(new String[]{n.getString("name"), n.getString("telephone")});
            }
            File file = MapEndpoints.writeXls(server, "mobile", new String[]{"联系人", "电话"}, rows);
            return server.addExport(req, file, rows.size(), "运营商数据");
        });

        // Location and carrier of a number, from the numbers sharing its first seven digits.
        server.route("/wukongtuoke/phoneLocal", req -> {
            String phone = req.required("phone");
            for (JSONObject n : numbers) {
                if (phone.length() >= 7 && n.getString("telephone").startsWith(phone.substring(0, 7))) {
                    Map<String, Object> result = new LinkedHashMap<>();
                    result.put("local", provinceName(n.getIntValue("province_code")) + n.getString("city"));
                    result.put("yys", n.getString("corp"));
                    return result;
                }
            }
            throw new ApiServer.ApiError(9, "未查到该号码的归属地");
        });
    }

    /** The numbers matching every condition given; an empty condition matches all. */
    private List<JSONObject> find(String provinceCode, String cityCode, String city, String corp, String begin,
                                  String middle, String end, String contains) {
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject n : numbers) {
            String tel = n.getString("telephone");
            if ((provinceCode.isEmpty() || provinceCode.equals(n.getString("province_code")))
                    && (cityCode.isEmpty() || cityCode.equals(n.getString("city_code")))
                    && (city.isEmpty() || city.equals(n.getString("city")))
                    && (corp.isEmpty() || corp.equals(n.getString("corp")))
                    && tel.startsWith(begin)
                    && (middle.isEmpty() || tel.substring(3, 7).equals(middle))
                    && tel.endsWith(end)
                    && tel.contains(contains)) {
                hits.add(n);
            }
        }
        return hits;
    }

    private static List<Map<String, Object>> operators(List<JSONObject> list) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JSONObject n : list) {
            Map<String, Object> operator = new LinkedHashMap<>();
            operator.put("name", n.getString("name"));
            operator.put("telephone", n.getString("telephone"));
            result.add(operator);
        }
        return result;
    }

    private String provinceName(int code) {
        for (Object city : data.getJSONArray("cities")) {
            if (((JSONObject) city).getIntValue("province_code") == code) {
                return ((JSONObject) city).getString("province");
            }
        }
        return "";
    }
}
