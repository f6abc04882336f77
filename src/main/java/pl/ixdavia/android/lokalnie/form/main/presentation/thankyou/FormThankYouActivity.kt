/*
 * Resolves ThankYouData from the intent first, because the button listeners below capture it, then
 * wires the toolbar and buttons to open, share or close around the offer URL. The view model
 * drives the screen through three channels: URL events open a browser, finish events close the
 * screen, and effects may show a rate popup that closes it on success.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation.thankyou

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import data.ThankYouData
import databinding.ActivityThankYouBinding
import effects.observeEffects
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import ratepopup.showRatePopup
import tracking.Tracker

class FormThankYouActivity : BaseThankYouActivity() {

    @Inject lateinit var tracker: Tracker

    @Inject lateinit var apiEnvironment: ApiEnvironment

    private val binding: ActivityThankYouBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityThankYouBinding.inflate(layoutInflater)
    }

    val viewModel: FormThankYouViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Falls back to building the data from an offer_slug extra, so slug "abc" gives baseUrl +
        // "/oferta/abc". If neither extra is present, error throws IllegalStateException.
        val thankYouData = intent.getParcelableExtra<ThankYouData>("extra_thank_you_data")
            ?: intent.getStringExtra("offer_slug")?.let { slug ->
                ThankYouData(
                    slug,
                    "${apiEnvironment.baseUrl}/oferta/$slug",
                )
            }
            ?: error("Thank you data has to be set")

        viewModel.urlEvents.observe(this, ::openInBrowser)
        viewModel.finishEvents.observe(this, { finish() })

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.goToAuction.setOnClickListener { openInBrowser(thankYouData.url) }
        binding.shareOffer.setOnClickListener {
            // createChooser with a null title lets the user pick any app that accepts plain text,
            // sharing the offer URL.
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, thankYouData.url),
                    null
                )
            )
        }
        // Selling the next item just closes this screen, the same as the toolbar's navigation
        // button.
        binding.actionSellNext.setOnClickListener {
            finish()
        }

        observeEffects(this, viewModel, ::trigger)
    }

    /**
     * Only ShowRatePopup is handled, and any other effect is ignored.
     */
    private fun trigger(effect: FormThankYouEffect) {
        if (effect == FormThankYouEffect.ShowRatePopup) {
            showRatePopup(onSuccess = { finish() })
        }
    }

    private fun openInBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
    }
}
