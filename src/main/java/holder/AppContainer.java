package holder;

/**
 * A list of the editor with its adapter (the swipe callback reaches the adapter through it).
 */
public class AppContainer extends x5.b_2 {
    public Object items;
    public Object adapter;
}
