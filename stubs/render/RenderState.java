// Stands in for an ExoPlayer render state that is redrawn on refresh.
package render;

public class RenderState {
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }
}
