// Stands in for GMS measurement's statement list: indices() gives the indices, statement(i) the statement.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StatementList extends ScriptValue {
    public final List<ScriptValue> statements = new ArrayList<>();

    public Iterator indices() {
        List<Integer> indices = new ArrayList<>();
        for (int index = 0; index < statements.size(); index++) {
            indices.add(index);
        }
        return indices.iterator();
    }

    public ScriptValue statement(int index) {
        return statements.get(index);
    }
}
