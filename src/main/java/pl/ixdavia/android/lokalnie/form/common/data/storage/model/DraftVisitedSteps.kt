/*
 * Records visited steps as a set of strings, so duplicates collapse into one entry.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftVisitedSteps(val steps: Set<String>)
