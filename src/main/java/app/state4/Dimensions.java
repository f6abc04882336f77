/*
 * Value class holding eleven fixed size constants, with equals, hashCode and toString written out
 * field by field. Every field is final and set by its initializer, so all instances carry the same
 * values. equals and hashCode visit the fields in declaration order through the DpUnit and
 * HashMixer helpers, and toString renders each value with DpUnit.asString.
 */
package app.state4;

import appenders.BuilderAppend;

import builders.BuilderStart;

import dimension.DpUnit;

import finishers.BuilderFinish;

import hashing.HashMixer;

public final class Dimensions {
    /**
     * Any field added here must also be added by hand to equals, hashCode and toString, since none
     * of them is derived automatically.
     */
    public final float strokeWidth = 1;
    public final float elevationHalf = 2;
    public final float elevation = 4;
    public final float elevationDouble = 8;
    public final float noElevation = 0;
    public final float cornerRadius = 8;
    public final float cornerRadiusHalf = 4;
    public final float dividerSize = 1;
    public final float pictogramSize = 180;
    public final float radioButtonSize = 22;
    public final float iconSize = 24;

    @Override
    public final boolean equals(Object object) {
        // Identity short-circuit; a null argument or any non-Dimensions argument returns false
        // because instanceof fails for them.
        if (this == object) {
            return true;
        }
        if (!(object instanceof Dimensions)) {
            return false;
        }
        Dimensions dimensions = (Dimensions) object;
        // Fields are compared one by one with DpUnit.areEqual in declaration order, returning
        // false at the first mismatch; the last comparison's result is returned directly.
        if (!DpUnit.areEqual(this.strokeWidth, dimensions.strokeWidth)) {
            return false;
        }
        if (!DpUnit.areEqual(this.elevationHalf, dimensions.elevationHalf)) {
            return false;
        }
        if (!DpUnit.areEqual(this.elevation, dimensions.elevation)) {
            return false;
        }
        if (!DpUnit.areEqual(this.elevationDouble, dimensions.elevationDouble)) {
            return false;
        }
        if (!DpUnit.areEqual(this.noElevation, dimensions.noElevation)) {
            return false;
        }
        if (!DpUnit.areEqual(this.cornerRadius, dimensions.cornerRadius)) {
            return false;
        }
        if (!DpUnit.areEqual(this.cornerRadiusHalf, dimensions.cornerRadiusHalf)) {
            return false;
        }
        if (!DpUnit.areEqual(this.dividerSize, dimensions.dividerSize)) {
            return false;
        }
        if (!DpUnit.areEqual(this.pictogramSize, dimensions.pictogramSize)) {
            return false;
        }
        if (!DpUnit.areEqual(this.radioButtonSize, dimensions.radioButtonSize)) {
            return false;
        }
        return DpUnit.areEqual(this.iconSize, dimensions.iconSize);
    }

    @Override
    public final int hashCode() {
        // The hash is folded from strokeWidth outward. Float.hashCode(strokeWidth) * 31 seeds the
        // innermost HashMixer.mix call, each enclosing call mixes in the next field with
        // multiplier 31, and Float.hashCode(iconSize) is added at the end. Changing the nesting
        // order changes the hash value.
        return Float.hashCode(this.iconSize) + HashMixer.mix(this.radioButtonSize, HashMixer.mix(this.pictogramSize, HashMixer.mix(this.dividerSize, HashMixer.mix(this.cornerRadiusHalf, HashMixer.mix(this.cornerRadius, HashMixer.mix(this.noElevation, HashMixer.mix(this.elevationDouble, HashMixer.mix(this.elevation, HashMixer.mix(this.elevationHalf, Float.hashCode(this.strokeWidth) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String strokeWidthText = DpUnit.asString(this.strokeWidth);
        String elevationHalfText = DpUnit.asString(this.elevationHalf);
        String elevationText = DpUnit.asString(this.elevation);
        String elevationDoubleText = DpUnit.asString(this.elevationDouble);
        String noElevationText = DpUnit.asString(this.noElevation);
        String cornerRadiusText = DpUnit.asString(this.cornerRadius);
        String cornerRadiusHalfText = DpUnit.asString(this.cornerRadiusHalf);
        String dividerSizeText = DpUnit.asString(this.dividerSize);
        String pictogramSizeText = DpUnit.asString(this.pictogramSize);
        String radioButtonSizeText = DpUnit.asString(this.radioButtonSize);
        String iconSizeText = DpUnit.asString(this.iconSize);
        // The text is assembled in chunks: each call appends a value, the following label, that
        // label's value and the next label. Labels and values therefore must stay paired when a
        // field is added. BuilderFinish appends iconSize and the closing parenthesis.
        StringBuilder sb = BuilderStart.startWith("LokalnieDimensions(strokeWidth=", strokeWidthText, ", elevationHalf=", elevationHalfText, ", elevation=");
        BuilderAppend.appendAll(sb, elevationText, ", elevationDouble=", elevationDoubleText, ", noElevation=");
        BuilderAppend.appendAll(sb, noElevationText, ", cornerRadius=", cornerRadiusText, ", cornerRadiusHalf=");
        BuilderAppend.appendAll(sb, cornerRadiusHalfText, ", dividerSize=", dividerSizeText, ", pictogramSize=");
        BuilderAppend.appendAll(sb, pictogramSizeText, ", radioButtonSize=", radioButtonSizeText, ", iconSize=");
        return BuilderFinish.appendAndBuild(sb, iconSizeText, ")");
    }
}
