/*
 * Hosts a Compose delivery-methods screen and turns its view model's effects into navigation.
 * onCreate sets the screen content first and then subscribes trigger to the view model's effects.
 * trigger opens a URL in WebViewActivity, returns a result to the caller under a fixed extra key
 * and finishes, or finishes without a result.
 */
package pl.ixdavia.android.lokalnie.form.step.drararix.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import drararix.BaseActivity
import app.drararix.viewmodel.NonFacilitatedDeliveryOptionsViewModelFactory
import brironor.observeEffectsOnActivity as observeEffects
import javax.inject.Inject
import app.delivery.ViewEffect as NonFacilitatedDeliveryOptionsEffects
import app.delivery.NonFacilitatedDeliveryOptionsViewModel
import pl.ixdavia.android.lokalnie.form.common.webview.WebViewActivity
import app.drararix.DeliveryMethodsScreen

class NonFacilitatedDeliveryOptionsActivity : BaseActivity() {

    companion object {
        /**
         * Extra key under which the CloseWithResult payload is returned to the caller.
         */
        const val RESULT_NON_FACILITATED_DELIVERY_OPTIONS = "result_non_facilitated_delivery_options"
    }

    @Inject
    lateinit var viewModelFactory: NonFacilitatedDeliveryOptionsViewModel.Factory

    /**
     * Created lazily on first access, by NonFacilitatedDeliveryOptionsViewModelFactory given this
     * activity.
     */
    private val viewModel: NonFacilitatedDeliveryOptionsViewModel by viewModels {
        NonFacilitatedDeliveryOptionsViewModelFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            DeliveryMethodsScreen(viewModel)
        }
        observeEffects(viewModel, ::trigger)
    }

    private fun trigger(effect: NonFacilitatedDeliveryOptionsEffects) {
        when (effect) {
            is NonFacilitatedDeliveryOptionsEffects.OpenUrl -> {
                val intent = Intent(this, WebViewActivity::class.java)
                    .putExtra("extra_web_view_url", effect.url)

                startActivity(intent)
            }
            is NonFacilitatedDeliveryOptionsEffects.CloseWithResult -> {
                // setResult has to run before finish, or the caller does not receive this result.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        RESULT_NON_FACILITATED_DELIVERY_OPTIONS,
                        effect.result,
                    ),
                )
                finish()
            }
            // No result is set here, so the caller gets the default canceled result.
            NonFacilitatedDeliveryOptionsEffects.Dismiss -> finish()
        }
    }
}
