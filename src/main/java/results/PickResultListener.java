package results;

import g.b_2;

/**
 * Receives an activity result (a picked Uri, or whether a photo was taken).
 */
public interface PickResultListener extends b_2 {
    void onResult(Object result);

    @Override
    default void l(Object result) {
        onResult(result);
    }
}
