/*
 * Packs several no-argument actions into one function type: kind picks the branch, which casts
 * target to the type that branch expects and calls it.
 */
package chat.conversation.compose

import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import provider.Provider

// One shared function object; kind selects which action runs on target.
internal class ActionLambda(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds 0 to 2 return Unit and kind 3 returns the provider's value; a target whose type
        // doesn't match its kind throws ClassCastException.
        when (kind) {
            0 -> {
                (target as () -> Any?).invoke()
                return Unit
            }
            1 -> {
                (target as ListingFragment).listingViewModel.returnTo()
                return Unit
            }
            2 -> {
                (target as DraraRixFragment).draraRixViewModel.repeatFormScrolledCallback()
                return Unit
            }
            3 -> return ((target as Provider) as Provider.Deferred).get()
            else -> return (target as kotlin.reflect.jvm.internal.e_2).a_2()
        }
    }
}
