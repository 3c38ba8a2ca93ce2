// Stands in for the datatransport CCT ClientInfo value class.
package u5;

public class a_2 {
}
