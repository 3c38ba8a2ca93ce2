// Stand-in for the Google Play services IObjectWrapper (holds an object).
package wrapper;

public class ActivityHolder {
    public Object value;
}
