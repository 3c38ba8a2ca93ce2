/*
 * Row data for the permission page. All fields are final except state, which can change in place;
 * titleRes and descRes are stored as given.
 */
package ui.permission;

/**
 * One row of the permission page. state: 1 granted, 2 storage not granted, 3 camera not granted.
 */
public final class PermissionState {
    public final PermissionType type;
    public final int titleRes;
    public final int descRes;
    public int state;

    public PermissionState(PermissionType type, int titleRes, int descRes, int state) {
        this.type = type;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.state = state;
    }
}
