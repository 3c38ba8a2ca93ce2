// Stand-in for ViewPager.OnPageChangeListener (obfuscated r2.f_2).
package r2;

public interface f_2 {
    void b(int position);

    void c(int position, float positionOffset);

    void a(int state);
}
