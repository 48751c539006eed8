/*
 * The API stand-in's job postings: the cities with their posting counts, posting search page by
 * page and the export of every match as a real .xls, over stubs/data/zhaopin/postings.json.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZhaopinEndpoints {

    public static final int PAGE_SIZE = 10;

    public final ApiServer server;
    public final List<JSONObject> postings = new ArrayList<>();

    public ZhaopinEndpoints(ApiServer server) {
        this.server = server;
        for (Object posting : JSON.parseArray(MapEndpoints.read(new File("stubs/data/zhaopin/postings.json")))) {
            postings.add((JSONObject) posting);
        }

        // Every city with postings, the most postings first.
        server.route("/wukongtuoke/fetchCompanyRecruitmentCitys", req -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JSONObject posting : postings) {
                counts.merge(posting.getString("city"), 1, Integer::sum);
            }
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                Map<String, Object> city = new LinkedHashMap<>();
                city.put("city", e.getKey());
                city.put("count", e.getValue());
                cities.add(city);
            }
            cities.sort((a, b) -> (Integer) b.get("count") - (Integer) a.get("count"));
            return cities;
        });

        server.route("/wukongtuoke/fetchCompanyRecruitments", req -> {
            req.required("user_id");
            List<JSONObject> hits = find(req);
            int page = req.intParam("page_index", 0);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("currentPageIndex", page);
            result.put("totalpage", (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            result.put("totalSize", hits.size());
            result.put("list", MapEndpoints.page(hits, page, PAGE_SIZE));
            return result;
        });

        server.route("/handkeyuan/excelCompanyRecruitments", req -> {
            req.required("user_id");
            List<String[]> rows = new ArrayList<>();
            for (JSONObject p : find(req)) {
                rows.add(new String[]{p.getString("work"), p.getString("money"), p.getString("recruiter_com"),
                        p.getString("area"), p.getString("work_experience"), p.getString("qualifications"),
                        p.getString("phone"), p.getString("publish_time"), p.getString("com_info")});
            }
            File file = MapEndpoints.writeXls(server, "zhaopin",
                    new String[]{"职位", "薪资", "公司", "地区", "经验", "学历", "电话", "发布时间", "福利"}, rows);
            return server.addExport(req, file, rows.size(), "招聘数据");
        });
    }

    /** Postings whose job and company contain the words sent and whose city is the one sent. */
    private List<JSONObject> find(ApiRequest req) {
        String work = req.param("work", "");
        String company = req.param("recruiter_com", "");
        String city = req.param("city", "");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject p : postings) {
            if (p.getString("work").contains(work) && p.getString("recruiter_com").contains(company)
                    && (city.isEmpty() || city.equals(p.getString("city")))) {
                hits.add(p);
            }
        }
        return hits;
    }
}
