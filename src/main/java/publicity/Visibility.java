/*
 * Three audiences an event can be shown to: public, only me, or a group.
 */
package publicity;

/**
 * Who can see an event.
 */
public enum Visibility {
    PUBLIC, ONLY_ME, GROUP
}
