/*
 * Wraps a single nullable product id string.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftProductId(
    val productId: String?,
)
