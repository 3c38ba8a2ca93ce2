/*
 * A fixed-size List of Integer backed by array positions from start up to but not including end.
 * Reads and set go straight to the shared array, and subList returns another view over the same
 * array, so writes through any view are seen by all of them. Indexes given to and returned by the
 * list are relative to start. Adding or removing falls to AbstractList, which throws
 * UnsupportedOperationException.
 */
package primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import network.RequestClient;

/**
 * int数组区间的包装器。
 * 提供类似于集合的功能
 */
public final class IntArrayRange extends AbstractList implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    public final int[] array;
    public final int start;
    public final int end;

    /**
     * Callers must pass 0 ≤ start ≤ end ≤ array.length; the array is kept as given, not copied.
     */
    public IntArrayRange(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Integer) {
            int value = ((Integer) o).intValue();
            for (int index = this.start; index < this.end; index++) {
                if (this.array[index] == value) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other object gets AbstractList's element-by-element comparison. Two ranges compare
        // by length and then by each value, whatever their offsets.
        if (!(obj instanceof IntArrayRange)) {
            return super.equals(obj);
        }
        IntArrayRange intArrayRange = (IntArrayRange) obj;
        int rangeEnd = this.end;
        int rangeStart = this.start;
        int length = rangeEnd - rangeStart;
        if (intArrayRange.end - intArrayRange.start != length) {
            return false;
        }
        for (int offset = 0; offset < length; offset++) {
            if (this.array[rangeStart + offset] != intArrayRange.array[intArrayRange.start + offset]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        int rangeEnd = this.end;
        int rangeStart = this.start;
        RequestClient.checkElementIndex(index, rangeEnd - rangeStart);
        return Integer.valueOf(this.array[rangeStart + index]);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int index = this.start; index < this.end; index++) {
            // Same formula as List.hashCode, since an Integer's hash is its value: values 1 and 2
            // give (31 + 1) * 31 + 2 = 994.
            hash = (hash * 31) + this.array[index];
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int value = ((Integer) obj).intValue();
            for (int index = this.start; index < this.end; index++) {
                if (this.array[index] == value) {
                    // Positions are reported relative to start: array {5, 6, 7, 6} with start 1
                    // and end 4 gives indexOf(6) = 0 and lastIndexOf(6) = 2.
                    return index - this.start;
                }
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int value = ((Integer) obj).intValue();
            for (int index = this.end - 1; index >= this.start; index--) {
                if (this.array[index] == value) {
                    return index - this.start;
                }
            }
        }
        return -1;
    }

    @Override
    public final Object set(int index, Object obj) {
        Integer num = (Integer) obj;
        int rangeEnd = this.end;
        int rangeStart = this.start;
        RequestClient.checkElementIndex(index, rangeEnd - rangeStart);
        int[] values = this.array;
        int position = rangeStart + index;
        int previous = values[position];
        // Throws NullPointerException for a null value before the array is written, leaving it
        // unchanged.
        num.getClass();
        values[position] = num.intValue();
        return Integer.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        int rangeEnd = this.end;
        int rangeStart = this.start;
        RequestClient.checkPositionIndexes(fromIndex, toIndex, rangeEnd - rangeStart);
        // Equal bounds return the shared empty list. Otherwise the bounds shift by start, so start
        // 2 with subList(1, 3) covers array positions 3 and 4.
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        }
        return new IntArrayRange(fromIndex + rangeStart, rangeStart + toIndex, this.array);
    }

    @Override
    public final String toString() {
        // Capacity allows five characters per element. The first value goes in before the loop, so
        // each later one is preceded by a comma and a space.
        StringBuilder builder = new StringBuilder((this.end - this.start) * 5);
        builder.append('[');
        builder.append(this.array[this.start]);
        int index = this.start;
        while (true) {
            index++;
            if (index >= this.end) {
                builder.append(']');
                return builder.toString();
            }
            builder.append(", ");
            builder.append(this.array[index]);
        }
    }
}
