// Stands in for ExoPlayer's DefaultAnalyticsCollector: events dispatched by session id, and its dispatcher.
package session;

import java.util.ArrayList;
import java.util.List;

public class RequestSession {
    /** The listener dispatcher (ListenerSet). */
    public static final class Dispatcher {
        public boolean released;

        public void release() {
            released = true;
        }
    }

    public final Dispatcher dispatcher = new Dispatcher();
    public final List<Object[]> events = new ArrayList<>();
    public Object sessionId;

    public Object currentSessionId() {
        return sessionId;
    }

    public void dispatch(Object sessionId, int eventId, SessionTask event) {
        // Only stores the event in the list, whereas the real collector hands it to its listeners.
        events.add(new Object[]{sessionId, eventId, event});
    }
}
