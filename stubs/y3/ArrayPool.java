// Stands in for Glide's ArrayPool (the shared byte-array pool handed to header parsers).
package y3;

public class ArrayPool {
}
