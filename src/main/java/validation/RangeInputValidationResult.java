/*
 * Immutable value recording whether each end of a from–to range input is valid and which error
 * type applies. equals, hashCode and toString all use the same three fields. Two results with
 * equal flags and the same error object therefore compare equal and hash alike.
 */
package validation;

import pl.ixdavia.android.lokalnie.filters.presentation.validation.RangeNumericErrorType;

public final class RangeInputValidationResult {
    public final RangeNumericErrorType errorType;
    public final boolean isFromInputValid;
    public final boolean isToInputValid;

    public RangeInputValidationResult(final boolean isFromInputValid, final boolean isToInputValid, final RangeNumericErrorType errorType) {
        this.isFromInputValid = isFromInputValid;
        this.isToInputValid = isToInputValid;
        this.errorType = errorType;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RangeInputValidationResult)) {
            return false;
        }
        final RangeInputValidationResult rangeInputValidationResult = (RangeInputValidationResult)o;
        // errorType is compared by reference, not with equals.
        return this.isFromInputValid == rangeInputValidationResult.isFromInputValid && this.isToInputValid == rangeInputValidationResult.isToInputValid && this.errorType == rangeInputValidationResult.errorType;
    }

    @Override
    public final int hashCode() {
        final boolean isFromInputValid = this.isFromInputValid;
        boolean b;
        // The self-assignments leave each boolean unchanged; below, true contributes 1 and false
        // 0.
        if ((b = isFromInputValid)) {
            b = true;
        }
        boolean b2;
        if ((b2 = this.isToInputValid)) {
            b2 = true;
        }
        final RangeNumericErrorType errorType = this.errorType;
        int hashCode;
        // A null errorType hashes to 0.
        if (errorType == null) {
            hashCode = 0;
        }
        else {
            hashCode = errorType.hashCode();
        }
        // Example: from valid, to invalid, null error gives (1*31+0)*31+0 = 961.
        return ((b ? 1 : 0) * 31 + (b2 ? 1 : 0)) * 31 + hashCode;
    }

    @Override
    public final String toString() {
        return "RangeInputValidationResult(isFromInputValid=" + this.isFromInputValid + ", isToInputValid=" + this.isToInputValid + ", errorType=" + this.errorType + ")";
    }
}
