// Stands in for GMS measurement's list of registered flags.
package flags;

import java.util.ArrayList;
import java.util.List;

public final class FlagList {
    public static final List entries = new ArrayList();
}
