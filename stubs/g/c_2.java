// Stands in for androidx ActivityResultRegistry's launcher (the ActivityResultLauncher handed out by registerForActivityResult).
package g;

public class c_2 extends e_2 {
    public c_2(Object owner, b_2 callback, h.a_2 contract) {
        super(owner, callback, contract);
    }
}
