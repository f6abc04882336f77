/*
 * Forwards a click on a banner card to the owning holder's openUrl, and does nothing when the
 * banner has no URL.
 */
package listing.banner2

import android.view.View
import pl.ixdavia.android.lokalnie.listing.search.domain.model.ListingBanner

internal class BannerClickListener(val owner: ListingBannerViewHolder, val banner: ListingBanner) : View.OnClickListener {

  override fun onClick(v: View) {
    banner.url?.let { owner.openUrl(it) }
  }
}
