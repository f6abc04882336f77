package app.form.draft

import app.form.ChoiceParameter.ChoiceItem
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * Copies id and name, and recognizeSuggestionValue is always null.
 */
val draftParameterToProductMapper: (Draft.Parameters.ParameterItem) -> ChoiceItem = { item ->
    ChoiceItem(
        id = item.id,
        recognizeSuggestionValue = null,
        name = item.name
    )
}
