package o7;

/**
 * A screen binding: K the root, L and M its parts (for kind 18, the settings screen: the bottom
 * navigation and the pager).
 */
public final class o_2 {
    public final Object K;
    public final Object L;
    public final Object M;
    public final int kind;
    public final int type;

    public o_2(Object K, Object L, Object M, int kind, int type) {
        this.K = K;
        this.L = L;
        this.M = M;
        this.kind = kind;
        this.type = type;
    }
}
