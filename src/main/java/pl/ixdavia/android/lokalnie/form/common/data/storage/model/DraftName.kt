/*
 * Holds a name together with an optional error message.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftName(
    val name: String?,
    val errorMessage: String?
) {
    /**
     * A null or empty name fails, but a whitespace-only name passes.
     */
    fun isValid(): Boolean = !name.isNullOrEmpty()
}
