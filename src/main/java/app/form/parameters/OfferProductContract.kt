/*
 * Result contract that opens the offer product details screen with an OfferProduct under
 * "extra_offer_product" and reads the product back from "result_offer_product".
 */
package app.form.parameters

import android.content.Intent

import androidx.activity.ComponentActivity

import app.activityresult.ResultContract
import offer.parameters.OfferProduct
import pl.ixdavia.android.lokalnie.form.step.parameters.presentation.OfferProductDetailsActivity

class OfferProductContract : ResultContract<OfferProduct, OfferProduct?>() {

    override fun createIntent(context: ComponentActivity, input: OfferProduct): Intent {
        return Intent(context, OfferProductDetailsActivity::class.java).putExtra(
            "extra_offer_product", input
        )
    }

    override fun parseResult(intent: Intent?, resultCode: Int): OfferProduct? {
        // Ignores the result code; no intent or no extra gives null.
        return intent?.getParcelableExtra("result_offer_product")
    }
}
