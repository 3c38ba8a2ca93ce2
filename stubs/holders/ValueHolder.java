// Stands in for an AndroidX holder of one value (SynchronousResult).
package holders;

public class ValueHolder {
    public Object value;
}
