/*
 * Holds one flag, productsVisible, which defaults to false when omitted.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
class DraftMetadata(
    val productsVisible: Boolean = false
)
