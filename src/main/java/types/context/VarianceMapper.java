/*
 * Maps each of the three Variance constants to the matching TypeVariance.
 */
package types.context;

import lang.NoWhenBranchException;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public final class VarianceMapper {
    public static final TypeVariance toTypeVariance(Variance variance) {
        switch (variance) {
            case INVARIANT:
                return TypeVariance.INV;
            case IN_VARIANCE:
                return TypeVariance.IN;
            case OUT_VARIANCE:
                return TypeVariance.OUT;
            default:
                // Reached only by a Variance constant not listed above; a null argument instead
                // throws NullPointerException at the switch.
                throw new NoWhenBranchException();
        }
    }
}
