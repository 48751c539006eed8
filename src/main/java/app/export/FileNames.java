package app.export;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Endings that keep exported files apart.
 */
public class FileNames {

    /** The current time, e.g. "20240501_153012". */
    public static String suffix() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    }
}
