/*
 * Zero-argument callback that passes the opposite of the captured value to onChanged.
 */
package app.drararix

class InvertedBooleanCallback(
  private val onChanged: (Boolean) -> Unit,
  private val value: Boolean,
) : () -> Unit {
  override fun invoke() {
    return onChanged(!value)
  }
}
