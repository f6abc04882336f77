/*
 * Maps each ContentRestrictions ordinal to a fixed case number from 1 to 3, so that code can
 * switch on the enum through a plain int array.
 */
package app.restrictions;

import pl.ixdavia.android.lokalnie.data.networking.model.type.ContentRestrictions;

public final class ContentRestrictionsMapper {
    public static final class ContentRestrictionsOrdinalMap {
        public static final int[] $SwitchMap$pl$allegro$android$lokalnie$data$networking$model$type$ContentRestrictions;

        static {
            // Sized to the enum's constant count, so every ordinal is a valid index; constants not
            // listed here keep the value 0.
            int[] ordinals = new int[ContentRestrictions.values().length];
            // Each entry sits in its own try block, so a constant missing at run time raises
            // NoSuchFieldError, skips only that entry and still leaves the others filled.
            try {
                ordinals[ContentRestrictions.ADULT_RESTRICTED_UNTIL_CONFIRMED.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                ordinals[ContentRestrictions.ADULT_DISABLED_FOR_JUNIOR_ACCOUNT.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                ordinals[ContentRestrictions.NO_RESTRICTIONS.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$pl$allegro$android$lokalnie$data$networking$model$type$ContentRestrictions = ordinals;
        }
    }
}
