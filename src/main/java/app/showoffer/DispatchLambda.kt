package app.showoffer

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.tracking.following.FollowingOfferState
import androidx.lifecycle.viewModelScope
import chat.conversation.compose.numberPattern

// Shared body of two lambdas: variant 0 takes the view state with the view model as target,
// any other variant takes a text field value with a mutable state as target
internal class DispatchLambda(
    private val target: Any?,
    private val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                invoke(value as HybridShowOfferViewState)
            }

            else -> {
                invoke(value as TextFieldValue)
            }
        }
    }

    private operator fun invoke(state: HybridShowOfferViewState) {
        // Nothing happens until details are loaded, because the effect needs the offer id and
        // following flag.
        if (state.offerDetails != null) {
            val offerViewModel = target as HybridShowOfferViewModel
            offerViewModel.launchSetEffect(offerViewModel.viewModelScope) {
                ShowOfferEffect.FollowOffer(FollowingOfferState(offerId = state.offerDetails.id, following = state.offerDetails.following))
            }
        }
    }

    private operator fun invoke(textFieldValue: TextFieldValue) {
        val copy = textFieldValue.annotatedString.text
        val matches = numberPattern.matches(copy)
        // Text must match the number pattern or be empty. Otherwise the edit is dropped and the
        // field keeps its previous value.
        if (matches || TextUtils.isEmpty(copy)) {
            (target as MutableState<TextFieldValue>).value = textFieldValue
        }
    }
}
