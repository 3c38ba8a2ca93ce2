// Stands in for the datatransport CCT ClientInfo (its generated form) value class.
package u5;

public class i_2 {
}
