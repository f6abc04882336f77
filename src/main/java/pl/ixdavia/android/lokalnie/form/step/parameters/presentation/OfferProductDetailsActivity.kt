/*
 * Shows a Compose screen driven by a Page view model and turns that view model's effects into the
 * activity's outcome. CloseWithResult sends the offer product back under "result_offer_product"
 * with RESULT_OK. Close finishes without setting a result, and any other effect is ignored.
 * ViewModelScreen draws the state, and observeEffectsOnActivity routes each effect to trigger.
 */
package pl.ixdavia.android.lokalnie.form.step.parameters.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.form.parameters.OfferProductViewModelFactory
import app.form.parameters.ParametersActivity
import app.pages.OfferProductEffect as OfferProductDetailsEffects
import app.pages.Page
import javax.inject.Inject
import brironor.observeEffectsOnActivity
import ui.items.ViewModelScreen

class OfferProductDetailsActivity : ParametersActivity() {

    @Inject
    lateinit var viewModelFactory: Page.Factory

    private val viewModel: Page by viewModels {
        OfferProductViewModelFactory(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ViewModelScreen(viewModel)
        }

        observeEffectsOnActivity(viewModel, ::trigger)
    }

    private fun trigger(effect: OfferProductDetailsEffects) {
        when (effect) {
            is OfferProductDetailsEffects.CloseWithResult -> {
                // The result has to be set before finish() so the caller receives it. The extra
                // key is the one the caller must read the product from.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("result_offer_product", effect.offerProduct),
                )
                finish()
            }
            OfferProductDetailsEffects.Close -> {
                finish()
            }
            else -> {
            }
        }
    }
}
