package results;

/**
 * Receives an activity result (for the gallery, the picked document's Uri).
 */
public interface ResultCallback extends g.b_2 {
    void onResult(Object result);

    @Override
    default void l(Object result) {
        onResult(result);
    }
}
