// Stands in for the ads SDK's parent Dagger component: the providers a child component reads.
package com.google.android.gms.internal.ads;

public class ParentComponent {
    public Provider j0;
    public Object k0;
    public Provider h;
    public InstanceFactory z;
    public qx e;
    public Provider E;
}
