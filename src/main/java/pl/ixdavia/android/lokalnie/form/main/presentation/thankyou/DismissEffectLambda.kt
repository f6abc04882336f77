/*
 * Supplies a shared function that maps Unit to the dismiss effect.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation.thankyou

val DismissEffectLambda: (Unit) -> ThankYouEffect = { ThankYouEffect.DismissEffect }
