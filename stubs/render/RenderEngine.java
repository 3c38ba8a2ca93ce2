// Stands in for ExoPlayer's ExoPlayerImpl: its analytics collector, video size, event queue and surface.
package render;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import util.Callback;

public class RenderEngine {
    public Object session;
    public Object listener;
    public final EventQueue eventQueue = new EventQueue();
    public Surface surface;

    /** ListenerSet: events sent to listeners, kept in order. */
    public static final class EventQueue {
        public final List<Callback> events = new ArrayList<>();

        public void post(int eventId, Callback event) {
            events.add(event);
        }
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
