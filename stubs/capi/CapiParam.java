// Stands in for the Facebook SDK's Conversions API pass-through parameters (none are kept here).
package capi;

public enum CapiParam {
    ;

    public final String rawValue;

    CapiParam(String rawValue) {
        this.rawValue = rawValue;
    }
}
