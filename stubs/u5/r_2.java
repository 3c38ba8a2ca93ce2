// Stands in for the datatransport CCT LogEvent value class.
package u5;

public class r_2 {
}
