// Stands in for Guava's ImmutableList.
package com.google.common.collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class o0_2 extends AbstractList {
    final List items;

    public o0_2(List items) {
        this.items = new ArrayList(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
