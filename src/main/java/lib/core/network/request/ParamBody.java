package lib.core.network.request;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The params and files of one request, and how a POST sends them.
 */
public class ParamBody {

    /** A url-encoded form. */
    public static final int BODY_FORM = 1;
    /** A multipart form (needed for files). */
    public static final int BODY_MULTIPART = 2;

    public Map<String, Param> params = new LinkedHashMap<>();
    public List<Param> files = new ArrayList<>();
    public int bodyType = BODY_FORM;

    public static class Param {
        public String key;
        public String value;
        public File file;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /** A file part; value is the file name the server is told. */
        public Param(String key, File file, String fileName) {
            this.key = key;
            this.value = fileName;
            this.file = file;
        }
    }
}
