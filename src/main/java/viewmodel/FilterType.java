/*
 * The constant order matters: the stored and sent ordinals change if it changes.
 */
package viewmodel;

/**
 * Which events the live feed shows; its ordinal is stored under "svflt" and sent as "ft".
 */
public enum FilterType {
    ALL, NEARBY, TODAY, UPCOMING
}
