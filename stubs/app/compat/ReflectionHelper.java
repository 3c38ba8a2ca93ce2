// Stands in for the Facebook SDK's InAppPurchaseUtils.getClass: the named class, or null when it is not there.
package app.compat;

public final class ReflectionHelper {
    public static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
