// Stands in for the datatransport CCT encoder of NetworkConnectionInfo (one shared instance).
package u5;

public final class e_2 {
    public static final e_2 a = new e_2();
}
