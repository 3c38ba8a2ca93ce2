// Stands in for the datatransport CCT AndroidClientInfo value class.
package u5;

public class w_2 {
}
