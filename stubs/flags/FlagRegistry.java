// Stands in for GMS measurement's list of registered flags (the name the Kotlin copy uses).
package flags;

import java.util.List;

public final class FlagRegistry {
    public static final List FLAGS = FlagList.entries;
}
