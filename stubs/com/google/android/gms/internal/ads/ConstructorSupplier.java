// Stands in for Media3's ExtensionLoader.ConstructorSupplier (shaded in the ads SDK).
package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public interface ConstructorSupplier {
    Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
