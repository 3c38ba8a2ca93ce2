// Stand-in for Glide's load.DataSource.
package v3;

public enum a_2 {
    LOCAL, REMOTE, DATA_DISK_CACHE, RESOURCE_DISK_CACHE, MEMORY_CACHE
}
