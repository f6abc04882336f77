/*
 * Turns one-off form effects into UI actions on the hosting FormActivity. These are a toast or a
 * thank-you screen followed by finishing with RESULT_OK, snackbars on the layout container, plain
 * closing, or launching login. It reads activity.binding and loginActivityResultLauncher, so it
 * may only receive effects after FormActivity.onCreate has set them up.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.launch
import com.google.android.material.snackbar.Snackbar
import errors.toMessage
import model.FormEffects
import model.ThankYouData
import pl.ixdavia.android.lokalnie.navigation.model.launchLogin
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouActivity

internal class EffectsFunction(private val activity: FormActivity) : (FormEffects) -> Unit {
    override fun invoke(effect: FormEffects) {
        val context = activity
        when (effect) {
            is FormEffects.OfferSaved -> {
                Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                // The result is set before finish so the screen that opened the form receives
                // RESULT_OK.
                context.setResult(Activity.RESULT_OK)
                context.finish()
            }
            is FormEffects.OfferPublished -> {
                val offer = effect.offer
                // The thank-you screen gets the published offer's slug and url under
                // extra_thank_you_data, and this activity then finishes with RESULT_OK.
                val thankYouData = ThankYouData(offer.slug, offer.url)
                val intent = Intent(context, FormThankYouActivity::class.java)
                    .putExtra("extra_thank_you_data", thankYouData)
                context.startActivity(intent)
                context.setResult(Activity.RESULT_OK)
                context.finish()
            }

            is FormEffects.ShowError -> {
                val message = effect.error.toMessage(context.resources)
                val snackBar = Snackbar.make(context.binding.container, message, Snackbar.LENGTH_SHORT)
                snackBar.show()
            }
            is FormEffects.ShowMessage ->
                Snackbar.make(context.binding.container, effect.message, Snackbar.LENGTH_SHORT).show()
            // Close finishes without setting a result here, so the caller sees whatever result was
            // set earlier, such as RESULT_OK after a form change.
            FormEffects.Close -> context.finish()
            // The login result is handled by the callback registered in FormActivity.onCreate, not
            // here.
            FormEffects.RequireLogin -> context.loginActivityResultLauncher.launchLogin()
        }
    }
}
