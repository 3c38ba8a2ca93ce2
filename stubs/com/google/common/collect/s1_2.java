// Stand-in for Guava's RegularImmutableList (obfuscated s1_2); N is ImmutableList.of().
package com.google.common.collect;

import java.util.AbstractList;

public final class s1_2 extends AbstractList<Object> {
    public static final s1_2 N = new s1_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    @Override
    public int size() {
        return 0;
    }
}
