// Stands in for the datatransport CCT encoder of ClientInfo (one shared instance).
package u5;

public final class b_2 {
    public static final b_2 a = new b_2();
}
