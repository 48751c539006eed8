/*
 * The API stand-in's company search and company detail: the filter options, the search (new
 * basetuoke and old wukongtuoke paths) page by page, the export of every match as a real .xls,
 * one company's detail and its 25 detail lists (huoyancha/search*List), over
 * stubs/data/company/filters.json and stubs/data/company/companies.json. Each company there carries
 * its detail-list rows under "lists"; the counts the detail shows are worked out from those rows.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompanyEndpoints {

    public static final int PAGE_SIZE = 10;

    /** huoyancha list endpoint -> the section of a company's "lists" it pages. */
    public static final String[][] LISTS = {
            {"searchAppList", "app"}, {"searchAuctionList", "auction"}, {"searchBrandList", "brand"},
            {"searchCopyrightPledgeList", "copyright_pledge"}, {"searchCourtNoticeList", "court_notice"},
            {"searchCourtOpenNoticeList", "court_open_notice"}, {"searchDistrustPersonList", "distrust_person"},
            {"searchExecutePersonList", "execute_person"}, {"searchFinancemList", "finance"},
            {"searchIcpList", "icp"}, {"searchIllegalPayList", "illegal"}, {"searchLicenseList", "license"},
            {"searchLimitHighPayList", "limit_high_pay"}, {"searchMoveablePledgeList", "moveable_pledge"},
            {"searchOperationAbnormalList", "operation_abnormal"}, {"searchPatentList", "patent"},
            {"searchPenaltyList", "penalty"}, {"searchProductCopyrightList", "product_copyright"},
            {"searchSetCaseInfoList", "set_case_info"}, {"searchSoftwareCopyrightList", "software_copyright"},
            {"searchStockFreezeList", "stock_freeze"}, {"searchStockPledgeList", "stock_pledge"},
            {"searchTaxIllegalList", "tax_illegal"}, {"searchWechatList", "wechat"}, {"searchWeiboList", "weibo"},
    };

    /** The search's has/hasn't filters -> the section whose rows they count. */
    public static final String[][] HAVE = {
            {"brand", "brand"}, {"patent", "patent"}, {"icp", "icp"}, {"software_copyright", "software_copyright"},
            {"product_copyright", "product_copyright"}, {"app", "app"}, {"wechat", "wechat"}, {"weibo", "weibo"},
    };

    public final ApiServer server;
    public final JSONObject filters;
    public final List<JSONObject> companies = new ArrayList<>();
    /** The search_param of each search received, in order (null when none was sent). */
    public final List<String> searchParams = new java.util.concurrent.CopyOnWriteArrayList<>();

    public CompanyEndpoints(ApiServer server) {
        this.server = server;
        filters = JSON.parseObject(MapEndpoints.read(new File("stubs/data/company/filters.json")));
        for (Object company : JSON.parseArray(MapEndpoints.read(new File("stubs/data/company/companies.json")))) {
            companies.add((JSONObject) company);
        }

        server.route("/basetuoke/fetchConpanySearchParam", req -> filters);

        server.route("/basetuoke/searchCompanyGongshang", req -> searchPage(req));
        server.route("/wukongtuoke/searchCompanyTrace", req -> searchPage(req));

        server.route("/basetuoke/exportCompanyGongshangExcel", req -> {
            req.required("user_id");
            List<JSONObject> hits = find(req.param("search_param"));
            return server.addExport(req, writeXls(hits), hits.size(), "企业工商数据");
        });

        // The old export answers with the .xls itself rather than a link to it.
        server.raw("/wukongtuoke/exportExcelOfCompanySearchTrace", (req, exchange) -> {
            List<JSONObject> hits = find(req.param("search_param"));
            File file = writeXls(hits);
            server.addExport(req, file, hits.size(), "企业数据");
            ApiServer.reply(exchange, 200, "application/vnd.ms-excel", Files.readAllBytes(file.toPath()));
        });

        server.route("/basetuoke/searchCompanyDetail", req -> {
            JSONObject company = company(req.required("company_name"), req.param("province_code"));
            if (company == null) {
                throw new ApiServer.ApiError(9, "没有找到该企业");
            }
            return view(company);
        });

        for (final String[] list : LISTS) {
            server.route("/huoyancha/" + list[0], req -> {
                JSONObject company = company(req.required("company_name"), req.param("province_code"));
                List<Object> rows = new ArrayList<>();
                if (company != null && company.getJSONObject("lists").containsKey(list[1])) {
                    rows.addAll(company.getJSONObject("lists").getJSONArray(list[1]));
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("totalSize", rows.size());
                result.put("list", MapEndpoints.page(rows, req.intParam("page_index", 0), PAGE_SIZE));
                return result;
            });
        }
    }

    /** One page (page_index from 0) of the companies matching search_param. */
    private Map<String, Object> searchPage(ApiRequest req) {
        searchParams.add(req.param("search_param"));
        List<JSONObject> hits = find(req.param("search_param"));
        int page = req.intParam("page_index", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject company : MapEndpoints.page(hits, page, PAGE_SIZE)) {
            list.add(view(company));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("currentPageIndex", page);
        // The index of the last page: the client shows "more" while its page index is below it.
        result.put("totalpage", Math.max(0, (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE - 1));
        result.put("totalSize", hits.size());
        result.put("list", list);
        return result;
    }

    /** The company by its name; a province code that is a number must match too. */
    private JSONObject company(String name, String provinceCode) {
        for (JSONObject company : companies) {
            if (company.getString("company_name").equals(name)
                    && (!isNumber(provinceCode) || Integer.parseInt(provinceCode) <= 0
                    || Integer.parseInt(provinceCode) == company.getIntValue("province_code"))) {
                return company;
            }
        }
        return null;
    }

    private static boolean isNumber(String text) {
        return text != null && text.matches("-?\\d{1,9}");
    }

    /** The company as CompanyDO / CompanySaletraceV2p: its fields plus the count of each detail list. */
    private Map<String, Object> view(JSONObject company) {
        Map<String, Object> view = new LinkedHashMap<>(company);
        view.remove("lists");
        JSONObject lists = company.getJSONObject("lists");
        for (String[] list : LISTS) {
            view.put(list[1], String.valueOf(rows(company, list[1]).size()));
        }
        // Finance and licence are shown as the names joined with "|".
        view.put("finance", names(lists.getJSONArray("finance"), "round"));
        view.put("license", names(lists.getJSONArray("license"), "license_name"));
        return view;
    }

    private static String names(JSONArray rows, String field) {
        StringBuilder sb = new StringBuilder();
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                sb.append(i == 0 ? "" : "|").append(rows.getJSONObject(i).getString(field));
            }
        }
        return sb.toString();
    }

    private static JSONArray rows(JSONObject company, String section) {
        JSONArray rows = company.getJSONObject("lists").getJSONArray(section);
        return rows == null ? new JSONArray() : rows;
    }

    /** The companies matching a FilterParamJsonDO (null or empty: all of them). */
    public List<JSONObject> find(String searchParam) {
        JSONObject filter = searchParam == null || searchParam.trim().isEmpty()
                ? new JSONObject() : JSON.parseObject(searchParam);
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject company : companies) {
            if (matches(filter, company)) {
                hits.add(company);
            }
        }
        return hits;
    }

    private boolean matches(JSONObject f, JSONObject c) {
        JSONObject city = f.getJSONObject("city");
        if (city != null) {
            int province = city.getIntValue("province_code");
            if (province != 0 && province != c.getIntValue("province_code")
                    || !sameCode(city.getString("city_code"), c.getString("city_code"))
                    || !sameCode(city.getString("county_code"), c.getString("county_code"))) {
                return false;
            }
        }
        String name = c.getString("company_name");
        String scope = c.getString("scrope");
        for (String word : list(f, "company_keyword")) {
            if (!name.contains(word) && !scope.contains(word)) {
                return false;
            }
        }
        for (String word : list(f, "company_name")) {
            if (!name.contains(word)) {
                return false;
            }
        }
        for (String word : list(f, "company_scope")) {
            if (!scope.contains(word)) {
                return false;
            }
        }
        if (!anyOf(list(f, "company_type"), c.getString("company_type"))
                || !anyOf(list(f, "open_status"), c.getString("open_status"))
                || !money(f.getJSONObject("reg_money"), c.getString("reg_money"), c.getString("reg_money_unit"))
                || !money(f.getJSONObject("real_money"), c.getString("real_money"), c.getString("real_money_unit"))) {
            return false;
        }
        JSONObject openDate = f.getJSONObject("open_date");
        if (openDate != null) {
            String start = value(openDate.getJSONObject("start_date"));
            String end = value(openDate.getJSONObject("end_date"));
            String date = c.getString("start_date");
            if (start != null && date.compareTo(start) < 0 || end != null && date.compareTo(end) > 0) {
                return false;
            }
        }
        List<String> contacts = list(f, "contact");
        if (!contacts.isEmpty() && !(contacts.contains("mobile") && has(c, "telephone")
                || contacts.contains("planephone") && has(c, "planephone")
                || contacts.contains("email") && has(c, "email"))) {
            return false;
        }
        if (!anyRow(list(f, "finance"), rows(c, "finance"), "round")
                || !anyRow(list(f, "license"), rows(c, "license"), "license_name")) {
            return false;
        }
        for (String[] have : HAVE) {
            if (!have(f.getJSONObject(have[0]), rows(c, have[1]).size() > 0)) {
                return false;
            }
        }
        return have(f.getJSONObject("web"), has(c, "website"));
    }

    private static boolean sameCode(String wanted, String code) {
        return wanted == null || wanted.isEmpty() || "null".equals(wanted) || wanted.equals(code);
    }

    private static boolean has(JSONObject c, String field) {
        String value = c.getString(field);
        return value != null && !value.isEmpty();
    }

    private static String value(JSONObject o) {
        String value = o == null ? null : o.getString("value");
        return value == null || value.isEmpty() ? null : value;
    }

    /** The "list" of a filter part, empty when the part is absent. */
    private static List<String> list(JSONObject f, String key) {
        JSONObject part = f.getJSONObject(key);
        List<String> list = new ArrayList<>();
        if (part != null && part.getJSONArray("list") != null) {
            for (Object o : part.getJSONArray("list")) {
                if (o != null && !o.toString().isEmpty()) {
                    list.add(o.toString());
                }
            }
        }
        return list;
    }

    private static boolean anyOf(List<String> wanted, String value) {
        return wanted.isEmpty() || wanted.contains(value);
    }

    private static boolean anyRow(List<String> wanted, JSONArray rows, String field) {
        if (wanted.isEmpty()) {
            return true;
        }
        for (int i = 0; i < rows.size(); i++) {
            if (wanted.contains(rows.getJSONObject(i).getString(field))) {
                return true;
            }
        }
        return false;
    }

    /** A has/hasn't filter: value "1" wants the thing, "0" wants it absent. */
    private static boolean have(JSONObject filter, boolean has) {
        String value = value(filter);
        return value == null || "1".equals(value) == has;
    }

    /**
     * A capital range in 万 per currency: a preset value "a-b" ("a-" has no top) or the typed
     * start/end. With a range for neither currency every company passes; otherwise the company's
     * own currency must have a range holding its amount.
     */
    private static boolean money(JSONObject filter, String amount, String unit) {
        if (filter == null) {
            return true;
        }
        Double[] rmb = range(filter.getJSONObject("rmb"));
        Double[] dollar = range(filter.getJSONObject("dollor"));
        if (rmb == null && dollar == null) {
            return true;
        }
        Double[] range = unit != null && unit.contains("美元") ? dollar : rmb;
        if (range == null) {
            return false;
        }
        double money = Double.parseDouble(amount);
        return (range[0] == null || money >= range[0]) && (range[1] == null || money < range[1]);
    }

    private static Double[] range(JSONObject part) {
        if (part == null) {
            return null;
        }
        String value = part.getString("value");
        if (value != null && value.contains("-")) {
            String[] ends = value.split("-", -1);
            return new Double[]{number(ends[0]), number(ends[1])};
        }
        Double start = part.getDouble("start");
        Double end = part.getDouble("end");
        return start == null && end == null ? null : new Double[]{start, end};
    }

    private static Double number(String text) {
        return text == null || text.trim().isEmpty() ? null : Double.valueOf(text.trim());
    }

    private File writeXls(List<JSONObject> hits) throws Exception {
        List<String[]> rows = new ArrayList<>();
        for (JSONObject c : hits) {
            rows.add(new String[]{c.getString("company_name"), c.getString("legal_person"), c.getString("open_status"),
                    c.getString("company_type"), c.getString("reg_money") + c.getString("reg_money_unit"),
                    c.getString("start_date"), c.getString("telephone"), c.getString("planephone"), c.getString("email"),
                    c.getString("reg_address"), c.getString("scrope")});
        }
        return MapEndpoints.writeXls(server, "company",
                new String[]{"公司名称", "法定代表人", "经营状态", "公司类型", "注册资本", "成立日期", "手机", "固话", "邮箱",
                        "地址", "经营范围"}, rows);
    }
}
