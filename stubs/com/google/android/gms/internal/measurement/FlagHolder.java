// Stands in for GMS measurement's phenotype flag holder: each flag answers its default value.
package com.google.android.gms.internal.measurement;

public final class FlagHolder {
    static final FlagHolder INSTANCE = new FlagHolder();
    public static final Flag g = new Flag(0L);
    public static final Flag o = new Flag(0L);
    public static final Flag D = new Flag(0L);

    /** One flag: get() reads its value. */
    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
