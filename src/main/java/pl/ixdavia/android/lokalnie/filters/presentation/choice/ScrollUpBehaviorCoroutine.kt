package pl.ixdavia.android.lokalnie.filters.presentation.choice

import app.list.dataChanges
import app.list.scrollEvents

suspend fun ChoiceFragment.scrollUpBehaviorCoroutine() {
    // Drives the scroll-up button from list scroll events and adapter data changes.
    itemDecoration.animateInView(
        scrollEvents = binding.choices.scrollEvents(),
        dataChanges = choicesAdapter.dataChanges(),
        button = binding.scrollUpButton
    )
}
