/*
 * Supplies the lambda that turns a draft ParameterItem into a ChoiceItem with the same id and
 * name, used by toOfferRequest.
 */
package app.offer2

import app.form.Parameter
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

object SelectionItemMapper {
    val instance =
            { item: Draft.Parameters.ParameterItem ->
                Parameter.ChoiceParameter.ChoiceItem(id = item.id, name = item.name, null)
            }
}
