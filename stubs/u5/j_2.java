// Stands in for the datatransport CCT BatchedLogRequest (its generated form) value class.
package u5;

public class j_2 {
}
