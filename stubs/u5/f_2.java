// Stands in for the datatransport CCT encoder of LogRequest (one shared instance).
package u5;

public final class f_2 {
    public static final f_2 a = new f_2();
}
