// Stand-in for Glide's CenterInside bitmap transformation, under the name the chat adapter uses.
package scaling;

public final class ScaleTransformation {
}
