/*
 * Navigation directions for the global action to the sell-similar form. All four arguments have
 * defaults, so the directions can be built with no parameters. Each read of arguments builds a
 * fresh Bundle holding the form action and three strings under fixed keys. equals, hashCode and
 * toString cover all four fields.
 */
package app.clicks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg

/**
 * The three nullable fields default to null, and entrySourceTag defaults to "deeplink".
 */
public data class ToZenreRixSellSimilarDirections(
    public val formAction: FormActionNavigationArg? = null,
    public val offerSourceIdEdit: String? = null,
    public val offerSourceIdSellSimilar: String? = null,
    public val entrySourceTag: String = "deeplink",
) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_sell_form_sell_similar

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(FormActionNavigationArg::class.java)) {
                // The nullable cast lets a null form action be stored as a null entry.
                result.putParcelable("form_action", this.formAction as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FormActionNavigationArg::class.java)) {
                result.putSerializable("form_action", this.formAction as Serializable?)
            }
            // Null strings are still put, so these three keys are always present, possibly holding
            // null.
            result.putString("offer_source_id_edit", this.offerSourceIdEdit)
            result.putString("offer_source_id_sell_similar", this.offerSourceIdSellSimilar)
            result.putString("entry_source_tag", this.entrySourceTag)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToZenreRixSellSimilarDirections) return false
        if (this.formAction != other.formAction) return false
        if (this.offerSourceIdEdit != other.offerSourceIdEdit) return false
        if (this.offerSourceIdSellSimilar != other.offerSourceIdSellSimilar) return false
        if (this.entrySourceTag != other.entrySourceTag) return false
        return true
    }

    public override fun hashCode(): Int {
        // Fields are combined with the multiplier 31, and each null counts as 0. With the
        // defaults, 31*(31*(31*0+0)+0)+h reduces to h, the hash of "deeplink".
        var result = formAction?.hashCode() ?: 0
        result = 31 * result + (offerSourceIdEdit?.hashCode() ?: 0)
        result = 31 * result + (offerSourceIdSellSimilar?.hashCode() ?: 0)
        result = 31 * result + entrySourceTag.hashCode()
        return result
    }

    public override fun toString(): String = "ToZenreRixSellSimilar(formAction=${ formAction }, offerSourceIdEdit=${
            offerSourceIdEdit
        }, offerSourceIdSellSimilar=${ offerSourceIdSellSimilar }, entrySourceTag=${ entrySourceTag })"
}
