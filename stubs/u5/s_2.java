// Stands in for the datatransport CCT NetworkConnectionInfo value class.
package u5;

public class s_2 {
}
