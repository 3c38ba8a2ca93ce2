// Stands in for the Facebook SDK's codeless event watcher (app events are not sent here).
package tracking;

public class TrackingWatcher {
    public void process() {
    }
}
