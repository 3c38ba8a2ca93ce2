// Stands in for ExoPlayer's Format as handed to a DRM session request.
package render;

public final class RenderRequest {
}
