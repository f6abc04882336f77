/*
 * Treats two SingleChoice rows as the same item when their parameters share an id, whatever their
 * selection state.
 */
package app.events.serialization

import app.extended.parameters.ParameterSelection.ChoiceSelection.SingleChoice

object SingleCheckDiff : Function2<SingleChoice, SingleChoice, Boolean> {
    override fun invoke(p1: SingleChoice, p2: SingleChoice): Boolean = p1.parameter.id == p2.parameter.id
}
