/*
 * Treats two MultiChoice rows as the same item when their parameters share an id, whatever their
 * selection state.
 */
package app.events.serialization

import app.extended.parameters.ParameterSelection.ChoiceSelection.MultiChoice

object MultiCheckDiff : Function2<MultiChoice, MultiChoice, Boolean> {
    override fun invoke(p1: MultiChoice, p2: MultiChoice): Boolean = p1.parameter.id == p2.parameter.id
}
