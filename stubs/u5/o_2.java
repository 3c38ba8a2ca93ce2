// Stands in for the datatransport CCT AndroidClientInfo (its generated form) value class.
package u5;

public class o_2 {
}
