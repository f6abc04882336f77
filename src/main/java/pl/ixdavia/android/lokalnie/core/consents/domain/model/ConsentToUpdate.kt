/*
 * Holds a consent's id with an optional label and description.
 */
package pl.ixdavia.android.lokalnie.core.consents.domain.model

import androidx.annotation.Keep

@Keep
internal data class ConsentToUpdate(
    val id: String,
    val label: String?,
    val description: String?,
)
