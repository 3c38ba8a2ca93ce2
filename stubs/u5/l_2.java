// Stands in for the datatransport CCT NetworkConnectionInfo (its generated form) value class.
package u5;

public class l_2 {
}
