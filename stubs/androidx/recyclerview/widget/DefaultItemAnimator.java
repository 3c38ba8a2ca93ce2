// Stands in for androidx DefaultItemAnimator (changes are shown at once).
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends ItemAnimator {
}
