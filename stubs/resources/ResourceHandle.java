// Stands in for Glide's Resource.
package resources;

public interface ResourceHandle {
}
