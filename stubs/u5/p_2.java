// Stands in for the datatransport CCT BatchedLogRequest value class.
package u5;

public class p_2 {
}
