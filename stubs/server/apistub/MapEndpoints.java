/*
 * The API stand-in's map search endpoints: the area tree (feachGaodeCity), the industry types
 * (fecthGaodeType), place search page by page (seachMap, searchMapTrace) over the places in
 * stubs/data/map/, their photos under /mapphoto/; and the export records every area shares:
 * uploadExportExcel (an Excel file made on the phone) and fetchExportRecord.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class MapEndpoints {

    public static final int PAGE_SIZE = 10;

    public final ApiServer server;
    public final File dataDir = new File("stubs/data/map");
    public final JSONArray areas;
    public final JSONArray types;
    public final List<JSONObject> places = new ArrayList<>();

    public MapEndpoints(ApiServer server) {
        this.server = server;
        areas = JSON.parseArray(read(new File(dataDir, "areas.json")));
        types = JSON.parseArray(read(new File(dataDir, "types.json")));
        for (Object place : JSON.parseArray(read(new File(dataDir, "places.json")))) {
            places.add((JSONObject) place);
        }

        server.route("/basetuoke/feachGaodeCity", req -> areas);
        server.route("/basetuoke/fecthGaodeType", req -> types);

        server.route("/basetuoke/seachMap", this::searchMap);

        // pname, cityname, adname: a name or a code of that level; name: keyword; pageNumber from 0
        server.route("/wukongtuoke/searchMapTrace", req -> {
            String pname = req.param("pname", "");
            String cityname = req.param("cityname", "");
            String adname = req.param("adname", "");
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject place : places) {
                String adcode = place.getString("adcode");
                boolean inProvince = pname.isEmpty() || pname.equals(place.getString("pname"))
                        || pname.equals(adcode.substring(0, 2) + "0000");
                boolean inCity = cityname.isEmpty() || cityname.equals(place.getString("cityname"))
                        || cityname.equals(place.getString("citycode")) || cityname.equals(adcode.substring(0, 4) + "00");
                boolean inDistrict = adname.isEmpty() || adname.equals(place.getString("adname")) || adname.equals(adcode);
                if (inProvince && inCity && inDistrict && hasKeyword(place, req.param("name", ""))
                        && hasType(place, req.param("type", ""))) {
                    hits.add(place);
                }
            }
            int page = req.intParam("pageNumber", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JSONObject place : page(hits, page, PAGE_SIZE)) {
                list.add(mapInfo(place));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("totalSize", hits.size());
            result.put("currentPageIndex", page);
            result.put("totalpage", (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            result.put("list", list);
            return result;
        });

        server.raw("/mapphoto/", (req, exchange) -> {
            String name = req.path.substring("/mapphoto/".length());
            File file = new File(dataDir, name);
            if (!name.matches("[\\w\\-]+\\.png") || !file.isFile()) {
                ApiServer.reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                ApiServer.reply(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
            }
        });

        // An Excel file made on the phone: kept and recorded as an export of export_num rows.
        server.route("/basetuoke/uploadExportExcel", req -> {
            File file = req.files.get("file");
            if (file == null) {
                throw new ApiServer.ApiError(1, "缺少参数 file");
            }
            req.required("user_id");
            return server.addExport(req, file, req.intParam("export_num", 0), req.param("describe", ""));
        });

        // The user's exports, newest first.
        server.route("/basetuoke/fetchExportRecord", req -> {
            int userId = Integer.parseInt(req.required("user_id"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> export : server.exports) {
                if (Integer.valueOf(userId).equals(export.get("user_id"))) {
                    list.add(export);
                }
            }
            Collections.reverse(list);
            return list;
        });
    }

    /** seachMap: keywords, types (type codes split by "|"), city (a citycode or an adcode), page from 0. */
    public Object searchMap(ApiRequest req) {
        String keywords = req.param("keywords", "");
        String typeCodes = req.param("types", "");
        String city = req.param("city", "");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject place : places) {
            if (hasKeyword(place, keywords) && hasType(place, typeCodes) && inArea(place, city)) {
                hits.add(place);
            }
        }
        int page = req.intParam("page", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JSONObject place : page(hits, page, PAGE_SIZE)) {
            list.add(mapInfo(place));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", hits.size());
        result.put("page", page);
        result.put("pageSize", PAGE_SIZE);
        result.put("list", list);
        return result;
    }

    private static boolean hasKeyword(JSONObject place, String keyword) {
        return keyword.isEmpty() || place.getString("name").contains(keyword)
                || place.getString("address").contains(keyword) || place.getString("type").contains(keyword);
    }

    /** A code matches its own level and everything under it: "050000" takes every "05....". */
    private static boolean hasType(JSONObject place, String typeCodes) {
        if (typeCodes.isEmpty()) {
            return true;
        }
        for (String code : typeCodes.split("\\|")) {
            String prefix = code.trim();
            while (prefix.endsWith("00")) {
                prefix = prefix.substring(0, prefix.length() - 2);
            }
            if (place.getString("typecode").startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** city is a city's citycode, a city's adcode or a district's adcode. */
    private static boolean inArea(JSONObject place, String city) {
        String adcode = place.getString("adcode");
        return city.isEmpty() || city.equals(place.getString("citycode")) || city.equals(adcode)
                || city.equals(adcode.substring(0, 4) + "00");
    }

    private Map<String, Object> mapInfo(JSONObject place) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"id", "name", "tel", "type", "location", "address", "adname", "cityname", "pname"}) {
            info.put(key, place.getString(key));
        }
        StringBuilder urls = new StringBuilder();
        for (String photo : place.getString("photos").split(";")) {
            if (!photo.isEmpty()) {
                urls.append(urls.length() > 0 ? ";" : "").append(server.baseUrl()).append("/mapphoto/").append(photo);
            }
        }
        info.put("urls", urls.toString());
        info.put("from", "gaode");
        return info;
    }

    /** One page (from 0) of size items. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(page, 0) * size;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(from + size, all.size()));
    }

    public static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes a one-sheet .xls into the server's files folder: a header row, then the rows. */
    public static File writeXls(ApiServer server, String name, String[] head, List<String[]> rows) throws Exception {
        File file = new File(server.filesDir, name + "_" + System.currentTimeMillis() + ".xls");
        WritableWorkbook book = Workbook.createWorkbook(file);
        WritableSheet sheet = book.createSheet("sheet1", 0);
        for (int c = 0; c < head.length; c++) {
            sheet.addCell(new Label(c, 0, head[c]));
        }
        for (int r = 0; r < rows.size(); r++) {
            String[] row = rows.get(r);
            for (int c = 0; c < row.length; c++) {
                sheet.addCell(new Label(c, r + 1, row[c] == null ? "" : row[c]));
            }
        }
        book.write();
        book.close();
        return file;
    }
}
