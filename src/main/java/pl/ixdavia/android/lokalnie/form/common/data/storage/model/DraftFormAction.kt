/*
 * Records a draft's form action (NEW, EDIT or SELL_SIMILAR) with the related offer slug and id,
 * both optional.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftFormAction(
    val offerSlug: String?,
    val offerId: String?,
    val action: Action,
) {
    enum class Action {
        EDIT,
        SELL_SIMILAR,
        NEW,
    }

    val isEdit: Boolean
        get() = action == Action.EDIT
}
