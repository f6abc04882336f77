/*
 * Either no tracker restriction or a list of allowed SupportedType values; events default to
 * Unfiltered.
 */
package pl.ixdavia.lokalnie.tracker.models

import trackers.SupportedType

sealed class TrackerFilter {
    object Unfiltered : TrackerFilter()

    data class Selected(val supportedTypes: List<SupportedType>) : TrackerFilter()
}
