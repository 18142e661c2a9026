/*
 * Joins strings directly or through a StringBuilder, and passes hashes and a block to a composer.
 */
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

    /**
     * The result includes whatever the builder already held before these appends.
     */
    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static void updateCompositeKeyHash(int hash, e0.s_2 composer, int hash2, P0.h_2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(hash2, block);
    }
}
