// Stand-in for a library's request client: its pending requests and a result it resolves.
package requests;

import java.util.ArrayList;
import java.util.List;

public final class RequestQueue {
    public final List<PendingRequest> pendingRequests = new ArrayList<>();
    public boolean resolved;
    public Object result;

    public void resolve(Object value) {
        this.result = value;
        this.resolved = true;
    }
}
