package remote;

import androidx.annotation.NonNull;

import async.Completion;

import app.addresssearch.AddressSearchDetails;
import app.addresssearch.AddressSearchSuggestions;

public interface OfferRepository {

    /**
     * Results arrive through $completion, typed as address search suggestions or details.
     */
    Object fetchSummary(@NonNull String offerAddress, @NonNull Completion<? super AddressSearchSuggestions> $completion);

    Object fetchDetails(@NonNull String offerId, @NonNull Completion<? super AddressSearchDetails> $completion);
}
