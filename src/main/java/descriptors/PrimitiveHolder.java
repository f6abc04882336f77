/*
 * Element tied to one Kotlin built-in PrimitiveType value.
 */
package descriptors;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public interface PrimitiveHolder extends Element2 {
    PrimitiveType getPrimitiveType();
}
