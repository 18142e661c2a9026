package app.content;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Receives the parsed raw records: each key's latest value, in the order the keys first came.
 */
public final class RawTarget {
    public final Map<String, String> values = new LinkedHashMap<>();
}
