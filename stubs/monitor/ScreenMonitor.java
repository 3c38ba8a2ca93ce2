// Stands in for the Facebook SDK's suggested-events screen monitor (app events are not sent here).
package monitor;

public class ScreenMonitor {
    public void scan() {
    }
}
