/*
 * Describes navigation to the toZenreRix action and packs its four inputs into a Bundle under
 * fixed string keys.
 */
package app.form.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg

data class ToZenreRix(
    val formAction: FormActionNavigationArg? = null,
    val offerSourceIdEdit: String? = null,
    val offerSourceIdSellSimilar: String? = null,
    val entrySourceTag: String = "deeplink"
) : NavDirections {
    override val actionId = app.R.id.toZenreRix

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A runtime type check picks putParcelable or putSerializable. If
            // FormActionNavigationArg implements neither, form_action is left out of the bundle
            // entirely.
            if (Parcelable::class.java.isAssignableFrom(FormActionNavigationArg::class.java)) {
                result.putParcelable("form_action", this.formAction as Parcelable?)
            } else if (java.io.Serializable::class.java.isAssignableFrom(FormActionNavigationArg::class.java)) {
                result.putSerializable("form_action", this.formAction as Serializable?)
            }
            // Null ids are still stored, so these keys are present with null values.
            result.putString("offer_source_id_edit", this.offerSourceIdEdit)
            result.putString("offer_source_id_sell_similar", this.offerSourceIdSellSimilar)
            // entrySourceTag is non-null and defaults to "deeplink", so this key always holds a
            // string.
            result.putString("entry_source_tag", this.entrySourceTag)
            return result
        }
}
