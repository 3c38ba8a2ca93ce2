// Stands in for the Facebook SDK's Conversions API transformer tables (no mappings are configured here).
package capi;

import java.util.HashMap;
import java.util.Map;

public final class CapiMappings {
    /** Where a parameter goes: its section (null for a top-level field) and its field name. */
    public static final class Mapping {
        public final DataSection section;
        public final Field field;

        public Mapping(DataSection section, Field field) {
            this.section = section;
            this.field = field;
        }
    }

    public static final class Field {
        public final String rawValue;

        public Field(String rawValue) {
            this.rawValue = rawValue;
        }
    }

    public static final Map<EventKey, Mapping> topLevelMappings = new HashMap<>();
    public static final Map<CustomDataKey, Mapping> customEventMappings = new HashMap<>();
    public static final Map<String, Field> standardEventNames = new HashMap<>();

    public static Object normalizeValue(Object value, String key) {
        return value;
    }
}
