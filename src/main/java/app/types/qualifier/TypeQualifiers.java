/*
 * Immutable nullability and mutability qualifiers for one type, plus flags for definitely-not-null
 * and not-null type parameters.
 */
package app.types.qualifier;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

public final class TypeQualifiers {
    /**
     * No nullability or mutability qualifier, and both flags false.
     */
    public static final TypeQualifiers DEFAULT = new TypeQualifiers(null, false);
    public final boolean definitelyNotNull;
    public final MutabilityQualifier mutability;
    public final boolean notNullTypeParameter;
    public final NullabilityQualifier nullability;

    public TypeQualifiers(NullabilityQualifier nullabilityQualifier, boolean definitelyNotNull) {
        // The short form leaves mutability null and notNullTypeParameter false.
        this(nullabilityQualifier, (MutabilityQualifier) null, definitelyNotNull, false);
    }

    public TypeQualifiers(NullabilityQualifier nullabilityQualifier, MutabilityQualifier mutabilityQualifier, boolean definitelyNotNull, boolean notNullTypeParameter) {
        this.nullability = nullabilityQualifier;
        this.mutability = mutabilityQualifier;
        this.definitelyNotNull = definitelyNotNull;
        this.notNullTypeParameter = notNullTypeParameter;
    }
}
