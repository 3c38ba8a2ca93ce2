// Stands in for AndroidX's ActionMode.
package actionmode;

/**
 * Declares no members, unlike AndroidX's ActionMode.
 */
public abstract class CompatActionMode {
}
