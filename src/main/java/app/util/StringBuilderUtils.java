package app.util;

/**
 * Small string joins.
 */
public class StringBuilderUtils {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    /** e.g. ("0", 7) gives "07". */
    public static String concat(String a, int b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
