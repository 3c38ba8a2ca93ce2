// Stands in for the datatransport CCT LogRequest value class.
package u5;

public class t_2 {
}
