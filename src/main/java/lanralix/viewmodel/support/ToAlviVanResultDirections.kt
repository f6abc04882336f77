/*
 * Navigation action to the result destination that packs openedFrom and lanralixEnabled into the
 * argument Bundle under fixed keys.
 */
package lanralix.viewmodel.support

import pl.ixdavia.android.lokalnie.R
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.ixdavia.android.lokalnie.navigation.model.LanralixNavigationArg

/**
 * The keys "opened_from" and "lanralix_enabled" must match the argument names the destination
 * reads.
 */
data class ToAlviVanResultDirections(
    val openedFrom: LanralixNavigationArg,
    val lanralixEnabled: Boolean,
) : NavDirections {
    override val actionId: Int get() {
        return R.id.toAlviVanResultFragment
    }

    override val arguments: Bundle get() {
        // A new Bundle is built on each read of arguments.
        val __outArguments__ = Bundle()
        // The check runs on the declared class at each call: Parcelable is tried first, then
        // Serializable, so a type implementing both goes in as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LanralixNavigationArg::class.java)) {
            __outArguments__.putParcelable("opened_from", this.openedFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LanralixNavigationArg::class.java)) {
            __outArguments__.putSerializable("opened_from", this.openedFrom as Serializable)
        } else {
            // If LanralixNavigationArg has neither interface, every read of arguments throws
            // instead of navigating.
            throw UnsupportedOperationException(
                "${LanralixNavigationArg::
                class.java.name
                } " +
                        "must implement Parcelable or Serializable or must be an Enum.")
        }
        __outArguments__.putBoolean("lanralix_enabled", this.lanralixEnabled)
        return __outArguments__
    }

    override fun toString(): String {
        return "ToAlviVanResultFragment(openedFrom=$openedFrom, lanralixEnabled=$lanralixEnabled)"
    }
}
