package app.form.draft

import app.form.Parameter.ChoiceParameter.ChoiceItem
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * Copies id and name, and hasRelatedParameters is always null.
 */
val draftParameterToProductMapper: (Draft.Parameters.ParameterItem) -> ChoiceItem = { item ->
    ChoiceItem(
        id = item.id,
        hasRelatedParameters = null,
        name = item.name
    )
}
