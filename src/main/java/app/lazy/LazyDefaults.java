/*
 * Holds one shared spring spec for IntOffset animations. It is built once in the static
 * initializer from 400.0f and an IntOffset threshold made from (1, 1).
 */
package app.lazy;

import animation.AnimationSpecs;
import animation.SpringSpec;
import animation.Thresholds;

import geometry.Offsets;

import java.util.Map;

import unit.IntOffset;

public final class LazyDefaults {

    static {
        int marker = IntOffset.DEFAULT_INT;
        Map thresholds = Thresholds.VALUES;
        long threshold = Offsets.of(1, 1);
        DefaultSpring = AnimationSpecs.spring(400.0f, new IntOffset(threshold), 1);
    }

    public static final SpringSpec<IntOffset> DefaultSpring;
}
