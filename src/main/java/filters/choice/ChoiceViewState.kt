/*
 * Choice screen state: parameter id and title, all choices, selected choices and search phrase.
 */
package filters.choice

import pl.ixdavia.android.lokalnie.filters.presentation.choice.Choice

data class ChoiceViewState(
        val parameterId: String,
        val parameterTitle: String,
        val choices: List<Choice>,
        val selectedChoices: List<Choice>,
        val filterPhrase: String
)
