// Stands in for the datatransport CCT LogRequest (its generated form) value class.
package u5;

public class m_2 {
}
