package util;

/**
 * Shared string-building helpers.
 */
public final class Outlines {
    private Outlines() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
