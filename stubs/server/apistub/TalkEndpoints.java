/*
 * The API stand-in's talk scripts: a library of talks from stubs/data/talks.json that every user
 * map sees, plus the talks a user map adds (addTalk), which only that user map sees. Categories are
 * counted and lists filtered (by category or keyword) over what the asking user map sees; lists
 * come PAGE_SIZE a page, totalpage being the index of the last page.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TalkEndpoints {

    public static final int PAGE_SIZE = 10;

    public final ApiServer server;
    /** TalkDO-shaped rows plus user_map_id (0 for the library): added talks first, newest first. */
    public final List<Map<String, Object>> talks = new ArrayList<>();

    public TalkEndpoints(ApiServer server) {
        this.server = server;
        try {
            JSONArray library = JSON.parseArray(new String(Files.readAllBytes(new File("stubs/data/talks.json").toPath()),
                    StandardCharsets.UTF_8));
            for (int i = 0; i < library.size(); i++) {
                Map<String, Object> talk = new LinkedHashMap<>(library.getJSONObject(i));
                talk.put("id", i + 1);
                talk.put("user_map_id", 0);
                talk.put("create_time", now());
                talks.add(talk);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.route("/wukongtuoke/fetchTalkCategorys", req -> categories(req.intParam("user_map_id", 0)));
        server.route("/wukongtuoke/fetchTalks", req -> page(req, null, null));
        server.route("/wukongtuoke/fetchTalksByCategory", req -> page(req, req.required("category"), null));
        server.route("/wukongtuoke/fetchTalksByKeyWord", req -> page(req, null, req.param("key_word", "").trim()));
        server.route("/wukongtuoke/addTalk", this::addTalk);
    }

    /** The talks userMapId sees: its own and the library's. */
    private List<Map<String, Object>> visible(int userMapId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> talk : talks) {
            int owner = (Integer) talk.get("user_map_id");
            if (owner == 0 || owner == userMapId) {
                list.add(talk);
            }
        }
        return list;
    }

    private synchronized List<Object> categories(int userMapId) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> talk : visible(userMapId)) {
            String category = (String) talk.get("category");
            counts.put(category, counts.containsKey(category) ? counts.get(category) + 1 : 1);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("category", e.getKey());
            category.put("count", e.getValue());
            list.add(category);
        }
        return list;
    }

    /** A TalkPageResultDO of the visible talks in category and containing keyword (each when not null/empty). */
    private synchronized Map<String, Object> page(ApiRequest req, String category, String keyword) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> talk : visible(req.intParam("user_map_id", 0))) {
            if (category != null && !category.equals(talk.get("category"))) {
                continue;
            }
            if (keyword != null && !keyword.isEmpty() && !contains(talk, keyword.toLowerCase())) {
                continue;
            }
            found.add(talk);
        }
        int pageIndex = Math.max(0, req.intParam("page_index", 0));
        int from = Math.min(found.size(), pageIndex * PAGE_SIZE);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("currentPageIndex", pageIndex);
        result.put("list", new ArrayList<>(found.subList(from, Math.min(found.size(), from + PAGE_SIZE))));
        result.put("totalSize", found.size());
        result.put("totalpage", Math.max(0, (found.size() - 1) / PAGE_SIZE));
        return result;
    }

    private static boolean contains(Map<String, Object> talk, String keyword) {
        for (String field : new String[]{"title", "question", "answer", "category"}) {
            Object value = talk.get(field);
            if (value != null && value.toString().toLowerCase().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private synchronized Map<String, Object> addTalk(ApiRequest req) throws ApiServer.ApiError {
        int userMapId = req.intParam("user_map_id", 0);
        boolean bound = false;
        synchronized (server.account) {
            for (Map<String, Object> map : server.account.userMaps.values()) {
                bound |= Integer.valueOf(userMapId).equals(map.get("id"));
            }
        }
        if (!bound) {
            throw new ApiServer.ApiError(9, "用户未绑定");
        }
        Map<String, Object> talk = new LinkedHashMap<>();
        talk.put("id", talks.size() + 1);
        talk.put("user_map_id", userMapId);
        talk.put("category", req.required("category"));
        talk.put("title", req.param("title", ""));
        talk.put("question", req.required("question"));
        // stored as the library's answers are: escaped HTML, line breaks as <br>
        talk.put("answer", req.required("answer").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("\n", "&lt;br&gt;"));
        talk.put("provider", req.param("provider", ""));
        talk.put("create_time", now());
        talks.add(0, talk);
        return talk;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
