// Stands in for Firebase components' LazySet (providers queued until their values are wanted).
package util.lazy;

import java.util.HashSet;
import java.util.Set;

public class ValueCollector {
    public Set values;
    /**
     * A plain HashSet here; values starts null.
     */
    public final Set providers = new HashSet();
}
