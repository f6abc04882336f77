/*
 * The fragment component is cast to this type so it can inject a `PromotedOfferSponsorFragment`'s
 * members.
 */
package app.sponsor.hilt;

import pl.ixdavia.android.lokalnie.sponsor.presentation.PromotedOfferSponsorFragment;

public interface PromotedOfferSponsorInjector {

    void injectPromotedOfferSponsorFragment(PromotedOfferSponsorFragment promotedOfferSponsorFragment);
}
