// Stands in for the datatransport CCT encoder of BatchedLogRequest (one shared instance).
package u5;

public final class c_2 {
    public static final c_2 a = new c_2();
}
