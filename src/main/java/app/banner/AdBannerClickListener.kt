/*
 * Passes the stored URL to the delegate's callback on each click.
 */
package app.banner

import android.view.View

class AdBannerClickListener(
    val owner: AdBannerDelegate,
    val url: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.onClickAdBannerUrl(url)
    }
}
