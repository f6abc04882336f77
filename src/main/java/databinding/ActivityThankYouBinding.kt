package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import pl.ixdavia.android.lokalnie.R

/**
 * View binding of R.layout.activity_thank_you, written by hand (the Maven build has no view-binding generator): the views
 * FormThankYouActivity reads, looked up by id.
 */
class ActivityThankYouBinding(private val rootView: LinearLayout) : ViewBinding {
    val toolbar: MaterialToolbar = rootView.requireViewById(R.id.toolbar)
    val goToAuction: View = rootView.requireViewById(R.id.goToAuction)
    val shareOffer: View = rootView.requireViewById(R.id.shareOffer)
    val actionSellNext: View = rootView.requireViewById(R.id.actionSellNext)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityThankYouBinding =
            ActivityThankYouBinding(inflater.inflate(R.layout.activity_thank_you, null, false) as LinearLayout)
    }
}
