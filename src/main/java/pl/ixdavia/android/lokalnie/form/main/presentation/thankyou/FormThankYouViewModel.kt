package pl.ixdavia.android.lokalnie.form.main.presentation.thankyou

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.flow.invoke
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.navigation.model.GrantedCoins
import app.rating.RateAppCondition
import brironor.ReduxViewModel
import app.garralin.ShouldShowSurveyUseCase
import app.garralin.ShowSurveyUseCase
import app.usecase.CompositeUseCase

class FormThankYouViewModel internal constructor(
    val grantedCoins: GrantedCoins?,
    val showNpsPrompt: Boolean,

    private val userSettings: RateAppCondition,
    private val surveyRepository: ShouldShowSurveyUseCase,
    private val surveyFlow: ShowSurveyUseCase,
    private val analytics: CompositeUseCase
) : ReduxViewModel<Unit, FormThankYouEffect>(Unit) {

    interface FormThankYouViewModelFactory {
        fun create(grantedCoins: GrantedCoins?, showNpsPrompt: Boolean): FormThankYouViewModel
    }

    /** Addresses the screen opens in the browser, and its requests to close (FormThankYouActivity observes both). */
    val urlEvents: LiveData<String> = MutableLiveData()

    val finishEvents: LiveData<Unit> = MutableLiveData()

    init {
        // Only the first matching prompt is shown after an item has been listed.
        viewModelScope.launch {
            // Branches are tested in order and stop at the first match, so granted coins take
            // precedence over every later prompt.
            when {
                grantedCoins != null -> setEffect {
                    FormThankYouEffect.OpenCollectCoinsDialog(
                        grantedCoins = grantedCoins
                    )
                }
                showNpsPrompt -> setEffect {
                    FormThankYouEffect.OpenLanralix
                }
                // The survey check and the rate-app check only run when the branches above do not
                // match.
                surveyRepository.execute(
                    ShouldShowSurveyUseCase.Params("nps_po_wystawieniu_przedmiotu_app")
                ) -> surveyFlow(
                    ShowSurveyUseCase.Params("nps_po_wystawieniu_przedmiotu_app")
                ).collect()
                userSettings.execute(Unit) -> setEffect { FormThankYouEffect.RateApp }
            }
        }
    }

    fun onPremiumLanralixClicked() {
        viewModelScope.launch { setEffect { FormThankYouEffect.OpenLanralix } }
    }

    /** Stores now as the last time the rate prompt was shown, so RateAppCondition waits 30 days before the next one. */
    fun onAppRated() {
        viewModelScope.launch { analytics(System.currentTimeMillis()).collect() }
    }
}
