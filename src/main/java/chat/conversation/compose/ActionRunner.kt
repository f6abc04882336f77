/*
 * Invokes target as a function when kind is 0; for any other kind, casts target to
 * PhotoNameDescriptionFragment and calls its view model's getFragmentManager.
 */
package chat.conversation.compose

import form.namedescription.presentation.PhotoNameDescriptionFragment

class ActionRunner(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as () -> Unit)()
            else -> (target as PhotoNameDescriptionFragment).nameDescriptionViewModel.getFragmentManager()
        }
    }
}
