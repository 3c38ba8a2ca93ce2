// Stands in for ExoPlayer's BaseUrl comparator: lower priority value first, then by service location.
package sort;

import java.util.Comparator;
import source.SourceEntry;

public final class EntryComparator implements Comparator<SourceEntry> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(SourceEntry a, SourceEntry b) {
        int byPriority = Integer.compare(a.priority, b.priority);
        return byPriority != 0 ? byPriority : String.valueOf(a.location).compareTo(String.valueOf(b.location));
    }
}
