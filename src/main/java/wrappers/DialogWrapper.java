/*
 * Mutable holder for a dialog reference, typed Object, set and read by callers.
 */
package wrappers;

/**
 * Holds the dialog a sheet is shown in.
 */
public final class DialogWrapper {
    public Object dialog;
}
