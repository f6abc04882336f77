/*
 * Holds an optional package id, upgrade strings and error message, all defaulting to null.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftPublicationPackage(
    val id: String? = null,
    val upgrades: List<String>? = null,
    val errorMessage: String? = null,
)
