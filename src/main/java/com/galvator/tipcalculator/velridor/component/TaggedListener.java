package com.galvator.tipcalculator.velridor.component;

import com.facebook.internal.l_2;

/**
 * Holds an int tag and a value, both fixed at construction.
 */
public final class TaggedListener extends l_2
{
    public final int tag;
    public final Object value;

    public TaggedListener(int tag, Object value)
    {
        this.tag = tag;
        this.value = value;
    }
}
