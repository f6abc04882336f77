/*
 * Value class holding seven fixed spacing constants rising from 2 to 32, with equals, hashCode and
 * toString hand-written over every field. Because each field is final and initialized inline, all
 * instances hold the same values, and each method must be edited whenever a field is added or
 * renamed.
 */
package app.state4;

import appenders.BuilderAppend;

import builders.BuilderStart;

import dimension.DpUnit;

import finishers.BuilderFinish;

import hashing.HashMixer;

public final class Margins {
    public final float extraSmall = 2;
    public final float small = 4;
    public final float medium = 8;
    public final float mediumLarge = 12;
    public final float large = 16;
    public final float extraLarge = 24;
    public final float extraExtraLarge = 32;

    @Override
    public final boolean equals(Object object) {
        // Identity short-circuit; a null argument or any non-Margins argument fails the instanceof
        // check and returns false.
        if (this == object) {
            return true;
        }
        if (!(object instanceof Margins)) {
            return false;
        }
        Margins margins = (Margins) object;
        // Compares fields in declaration order with DpUnit.areEqual and stops at the first
        // mismatch.
        if (!DpUnit.areEqual(this.extraSmall, margins.extraSmall)) {
            return false;
        }
        if (!DpUnit.areEqual(this.small, margins.small)) {
            return false;
        }
        if (!DpUnit.areEqual(this.medium, margins.medium)) {
            return false;
        }
        if (!DpUnit.areEqual(this.mediumLarge, margins.mediumLarge)) {
            return false;
        }
        if (!DpUnit.areEqual(this.large, margins.large)) {
            return false;
        }
        if (!DpUnit.areEqual(this.extraLarge, margins.extraLarge)) {
            return false;
        }
        return DpUnit.areEqual(this.extraExtraLarge, margins.extraExtraLarge);
    }

    @Override
    public final int hashCode() {
        // Uses the same folding scheme as Dimensions. Float.hashCode(extraSmall) * 31 seeds the
        // innermost mix, small through extraLarge are mixed in outward with 31, and
        // Float.hashCode(extraExtraLarge) is added last.
        return Float.hashCode(this.extraExtraLarge) + HashMixer.mix(this.extraLarge, HashMixer.mix(this.large, HashMixer.mix(this.mediumLarge, HashMixer.mix(this.medium, HashMixer.mix(this.small, Float.hashCode(this.extraSmall) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String extraSmallText = DpUnit.asString(this.extraSmall);
        String smallText = DpUnit.asString(this.small);
        String mediumText = DpUnit.asString(this.medium);
        String mediumLargeText = DpUnit.asString(this.mediumLarge);
        String largeText = DpUnit.asString(this.large);
        String extraLargeText = DpUnit.asString(this.extraLarge);
        String extraExtraLargeText = DpUnit.asString(this.extraExtraLarge);
        // Each chunk appends a value, a label, a value and the next label, ending with
        // BuilderFinish adding extraExtraLarge and ")".
        StringBuilder sb = BuilderStart.startWith("LokalnieMargins(extraSmall=", extraSmallText, ", small=", smallText, ", medium=");
        BuilderAppend.appendAll(sb, mediumText, ", mediumLarge=", mediumLargeText, ", large=");
        BuilderAppend.appendAll(sb, largeText, ", extraLarge=", extraLargeText, ", extraExtraLarge=");
        return BuilderFinish.appendAndBuild(sb, extraExtraLargeText, ")");
    }
}
