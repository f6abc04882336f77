/*
 * Exposes makeAccessible through one implementation chosen at class load: the legacy accessor when
 * the Java major version is below 9, the modern one otherwise.
 */
package app.reflect;

import app.runtime.JavaRuntime;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    public static final ReflectionAccessor impl = JavaRuntime.majorVersion < 9 ? new LegacyReflectionAccessor() : new ModernReflectionAccessor();

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
