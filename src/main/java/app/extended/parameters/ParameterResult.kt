package app.extended.parameters

import app.core.flow.AccountChooserMarker

/**
 * Sealed result type; its only case carries an ExtendedParameterResult selection.
 */
sealed class ParameterResult(): AccountChooserMarker {
    data class SelectParameters(
        val result: ExtendedParameterResult
    ): ParameterResult()
}
