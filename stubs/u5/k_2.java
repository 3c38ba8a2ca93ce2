// Stands in for the datatransport CCT LogEvent (its generated form) value class.
package u5;

public class k_2 {
}
