package k;

/**
 * Told when a panel is shown (n) and hidden (k).
 */
public interface e_2 {
    void n();

    void k();
}
