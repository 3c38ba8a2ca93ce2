// Stands in for emoji2's MetadataRepo: holds the emoji font's metadata table.
package appdata;

public final class MetadataRepo {
    public Object metadata;
}
