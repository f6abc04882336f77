/*
 * Singleton function returning false, the default for a missing Selected property in
 * writeSizedFlexLayout.
 */
package layout2

object DefaultFalseProvider : () -> Boolean {
    override fun invoke(): Boolean =
        false
}
