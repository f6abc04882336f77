/*
 * Forwards a click on a banner to its holder's callback, passing the banner's url and title.
 */
package banners

import android.view.View

class BannerClickListener(
    private val holder: AdBannerViewHolder,
    private val url: String,
    private val title: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.onClickAdBannerUrl(url, title)
    }
}
