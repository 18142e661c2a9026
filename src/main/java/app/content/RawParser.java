package app.content;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Reads raw "key=value" records and applies them to a RawTarget. A record without "=" is a key
 * with an empty value.
 */
public final class RawParser {
    public static final RawParser INSTANCE = new RawParser();

    private RawParser() {
    }

    public static Map.Entry<String, String> parse(String raw) {
        int split = raw.indexOf('=');
        if (split < 0) {
            return new AbstractMap.SimpleEntry<>(raw.trim(), "");
        }
        return new AbstractMap.SimpleEntry<>(raw.substring(0, split).trim(), raw.substring(split + 1).trim());
    }

    public final void apply(Map.Entry<String, String> record, RawTarget target) {
        target.values.put(record.getKey(), record.getValue());
    }
}
