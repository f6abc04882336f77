/*
 * Wraps an optional DraftProductId, whose own productId may also be null.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftProduct(
    val productId: DraftProductId?,
)
