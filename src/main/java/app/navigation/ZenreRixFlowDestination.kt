/*
 * Navigation action toZenreRixFlow carrying an entry source tag and a form action. The arguments
 * getter writes the tag first and then stores the form action by its declared type. The Bundle is
 * returned with both keys only if that type is Parcelable or Serializable.
 */
package app.navigation

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg

data class ZenreRixFlowDestination(
    val entrySourceTag: kotlin.String,
    val formAction: FormActionNavigationArg,
) : NavDirections {
    override val actionId = pl.ixdavia.android.lokalnie.R.id.toZenreRixFlow
    override val arguments: Bundle
        get() = Bundle().apply {
            this.putString("entry_source_tag", this@ZenreRixFlowDestination.entrySourceTag)
            // Both branches test the declared type, not the instance. Enums pass the Serializable
            // test, and any other type makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(FormActionNavigationArg::class.java)) {
                this.putParcelable("form_action", this@ZenreRixFlowDestination.formAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FormActionNavigationArg::class.java)) {
                this.putSerializable("form_action", this@ZenreRixFlowDestination.formAction as Serializable)
            } else {
                throw UnsupportedOperationException(FormActionNavigationArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): kotlin.String = "ToZenreRixFlow(entrySourceTag=$entrySourceTag, formAction=$formAction)"
}
