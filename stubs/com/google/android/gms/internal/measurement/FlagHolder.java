// Stands in for GMS measurement's phenotype flag holder: each flag answers its default value.
package com.google.android.gms.internal.measurement;

public final class c7_2 {
    static final c7_2 INSTANCE = new c7_2();
    public static final Flag g = new Flag(0L);
    public static final Flag o = new Flag(0L);
    public static final Flag D = new Flag(0L);

    /** One flag: b() reads its value. */
    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object b() {
            return value;
        }
    }
}
