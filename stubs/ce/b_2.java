// Stand-in for an obfuscated one-method callback (ce.b_2) that the gallery uses to refresh its buttons.
package ce;

public interface b_2 {
    void b();
}
