// Stands in for the datatransport CCT encoder of LogEvent (one shared instance).
package u5;

public final class d_2 {
    public static final d_2 a = new d_2();
}
