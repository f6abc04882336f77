/*
 * Pairs a draft's condition value with an error message, both nullable.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftCondition(
    val condition: String?,
    val errorMessage: String?,
)
