/*
 * Maps every Unit input to EventResult.Ignored; the companion keeps one reusable instance.
 */
package app.events

class SaleEffectsLambda :
    (Unit) -> EventResult {
    override fun invoke(
        p1: Unit,
    ): EventResult = EventResult.Ignored

    companion object {
        val instance: SaleEffectsLambda =
            SaleEffectsLambda()
    }
}
