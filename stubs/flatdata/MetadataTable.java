// Stand-in for androidx.emoji2's FlatBuffers MetadataList.
package flatdata;

public class MetadataTable extends FlatTable {
}
