// Stands in for androidx ActivityResultCallback under its shrunk name (l = onActivityResult).
package g;

public interface b_2 {
    void l(Object result);
}
