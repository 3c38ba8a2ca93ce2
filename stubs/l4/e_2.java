// Stand-in for Glide's RequestListener (load failed / resource ready).
package l4;

public interface e_2 {
    boolean b();

    void a(Object resource, Object model, m4.e_2 target, v3.a_2 dataSource, boolean isFirstResource);
}
