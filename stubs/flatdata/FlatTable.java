// Stand-in for the FlatBuffers Table base of androidx.emoji2's metadata.
package flatdata;

import java.nio.ByteBuffer;

public class FlatTable {
    public ByteBuffer buffer;
    public int position;

    /** Offset of field slot {@code slot} relative to position, 0 when absent. */
    public int fieldOffset(int slot) {
        int vtable = position - buffer.getInt(position);
        return slot < buffer.getShort(vtable) ? buffer.getShort(vtable + slot) : 0;
    }
}
