/*
 * Animates the scroll-up button using the choices list's scroll events and the adapter's data
 * changes, through itemDecoration's animateInView.
 */
package pl.ixdavia.android.lokalnie.filters.presentation.choice

import app.list.dataChanges
import recycler.scrollEvents

suspend fun ChoiceFragment.scrollUpBehaviorCoroutine() {
    itemDecoration.animateInView(
        listItem = binding.choices.scrollEvents(),
        listItemPosition = choicesAdapter.dataChanges(),
        view = binding.scrollUpButton
    )
}
