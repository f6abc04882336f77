/*
 * A singleton function that returns its string unchanged, used as the transform for joinToString.
 */
package app.offers.ui

internal object IdentityTransform : Function1<String, String> {
  override fun invoke(s: String): String = s
}
