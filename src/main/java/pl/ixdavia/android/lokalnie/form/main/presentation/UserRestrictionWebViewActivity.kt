/*
 * Shows a web page in a WebViewFragment. The activity reads a required URL from its intent and
 * places the fragment in its container, adding it only once so that recreation keeps the existing
 * fragment.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import databinding.ActivityUserRestrictionWebviewBinding
import kotlin.LazyThreadSafetyMode
import pl.ixdavia.sale.R
import web.BaseActivity
import web.WebViewFragment

class UserRestrictionWebViewActivity : BaseActivity() {

    private val binding: ActivityUserRestrictionWebviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUserRestrictionWebviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // requireNotNull throws IllegalArgumentException if the launching intent has no URL extra,
        // so the screen cannot open without one.
        val url = requireNotNull(intent.getStringExtra("extra_web_view_url"))
        // After recreation the fragment manager restores the earlier fragment, so skipping the add
        // here avoids stacking a second copy.
        if (supportFragmentManager.findFragmentById(R.id.container) !is WebViewFragment) {
            supportFragmentManager
                .commit {
                    add(
                        R.id.container,
                        WebViewFragment().apply {
                            arguments = bundleOf(
                                "args_url" to url
                            )
                        }
                    )
                }
        }
    }
}
