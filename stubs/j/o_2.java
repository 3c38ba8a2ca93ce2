// Stands in for androidx AppCompatActivity under its shrunk name (t = registerForActivityResult).
package j;

import j1.c0_2;

public class o_2 extends c0_2 {
    /** registerForActivityResult */
    public final g.e_2 t(g.b_2 callback, h.a_2 contract) {
        return new g.c_2(this, callback, contract);
    }
}
