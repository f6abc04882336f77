/*
 * Turns the screen of origin into a navigation action for the toLanralix action id, putting it
 * into a new Bundle under "opened_from" on every arguments read.
 */
package app.navigation

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import pl.ixdavia.android.lokalnie.navigation.model.LanralixNavigationArg

data class LanralixDestination(
    val openedFrom: LanralixNavigationArg,
) : NavDirections {
    override val actionId = pl.ixdavia.android.lokalnie.R.id.toLanralix
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tried first, so a type that is both Parcelable and Serializable goes
            // through putParcelable; a type that is neither makes the getter throw.
            if (Parcelable::class.java.isAssignableFrom(LanralixNavigationArg::class.java)) {
                this.putParcelable("opened_from", this@LanralixDestination.openedFrom as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LanralixNavigationArg::class.java)) {
                this.putSerializable("opened_from", this@LanralixDestination.openedFrom as Serializable)
            } else {
                throw UnsupportedOperationException(LanralixNavigationArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): kotlin.String = "ToLanralix(openedFrom=$openedFrom)"
}
