package strings;

/**
 * Shared string and hash helpers.
 */
public final class Texts {
    private Texts() {
    }

    /** Folds x into the running hash acc with factor m. */
    public static int combine(int x, int acc, int m) {
        return (acc + x) * m;
    }

    public static String appendLast(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String format(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
