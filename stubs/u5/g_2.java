// Stands in for the datatransport CCT encoder of AndroidClientInfo (one shared instance).
package u5;

public final class g_2 {
    public static final g_2 a = new g_2();
}
