// Stand-in for SwipeRefreshLayout.OnRefreshListener (obfuscated l2.j_2).
package l2;

public interface j_2 {
    void a();
}
