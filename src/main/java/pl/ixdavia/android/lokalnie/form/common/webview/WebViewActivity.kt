/*
 * Shows a web page whose URL arrives as an intent extra, passing it to a WebViewFragment in the
 * frame container.
 */
package pl.ixdavia.android.lokalnie.form.common.webview

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import ui.binding2.FrameBinding
import app.webview5.HiltWebViewActivity as BaseWebViewActivity
import pl.ixdavia.android.lokalnie.R
import app.webview5.WebViewFragment

class WebViewActivity : BaseWebViewActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FrameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val getTargetHtml = intent.getStringExtra("extra_web_view_url")
        // A missing URL extra throws IllegalArgumentException here, before any fragment is added.
        requireNotNull(getTargetHtml)

        // After recreation the restored fragment is reused, and a new one is added only when none
        // is found.
        supportFragmentManager.findFragmentById(R.id.frame_content) as? WebViewFragment
            ?: supportFragmentManager.commit {
                val fragment = WebViewFragment().apply {
                    arguments = bundleOf("args_url" to getTargetHtml)
                }
                add(R.id.frame_content, fragment)
            }
    }
}
