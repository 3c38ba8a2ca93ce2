// Stands in for GMS measurement's statement list: q() gives the indices, o(i) the statement.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class d_2 extends n_2 {
    public final List<n_2> statements = new ArrayList<>();

    public Iterator q() {
        List<Integer> indices = new ArrayList<>();
        for (int index = 0; index < statements.size(); index++) {
            indices.add(index);
        }
        return indices.iterator();
    }

    public n_2 o(int index) {
        return statements.get(index);
    }
}
