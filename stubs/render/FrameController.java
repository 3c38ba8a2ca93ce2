// Stands in for an ExoPlayer render loop flag.
package render;

public class FrameController {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
