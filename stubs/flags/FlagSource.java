// Stands in for GMS measurement's flag default supplier.
package flags;

public interface FlagSource {
    Object getFlagValue();
}
