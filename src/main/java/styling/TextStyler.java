package styling;

/**
 * The gallery dialog's name for colors.ColorHelper.
 */
public final class TextStyler extends colors.ColorHelper {
}
