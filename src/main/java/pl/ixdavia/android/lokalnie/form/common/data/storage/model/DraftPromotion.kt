/*
 * Holds optional promotion and already-bought ids plus an error message, all defaulting to null.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftPromotion(
    val id: String? = null,
    val alreadyBoughtId: String? = null,
    val errorMessage: String? = null
)
