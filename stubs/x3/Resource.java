// Stands in for Glide's Resource (a decoded, pooled resource).
package x3;

public interface Resource {
}
