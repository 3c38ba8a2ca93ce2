// Stands in for ExoPlayer's DefaultAnalyticsCollector: events are kept by id, in the order sent.
package media.session;

import java.util.ArrayList;
import java.util.List;

public class RequestSession {
    public final List<Object[]> events = new ArrayList<>();

    public SessionId newSessionId() {
        return new SessionId();
    }

    public void dispatch(SessionId sessionId, int eventId, Object event) {
        // The event is only stored here, and no listener hears it, unlike ExoPlayer.
        events.add(new Object[]{sessionId, eventId, event});
    }
}
