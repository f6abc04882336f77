/*
 * Passes the clicked banner to the owning holder's dismissBanner callback, with no check of its
 * own.
 */
package listing.banner2

import android.view.View
import pl.ixdavia.android.lokalnie.listing.search.domain.model.ListingBanner

internal class DismissClickListener(val owner: ListingBannerViewHolder, val banner: ListingBanner) : View.OnClickListener {

  override fun onClick(v: View) {
    owner.dismissBanner(banner)
  }
}
