/*
 * Singleton function returning false, passed as the Selected default in writeSizedFlexLayout's
 * selectable-group branch.
 */
package layout2

object NoOpFalseProvider : () -> Boolean {
    override fun invoke(): Boolean =
        false
}
