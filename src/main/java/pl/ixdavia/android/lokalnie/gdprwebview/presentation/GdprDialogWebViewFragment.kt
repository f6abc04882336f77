/*
 * Full-screen dialog with a transparent window that hosts a GdprWebViewFragment and passes on its
 * own gdpr_url argument.
 */
package pl.ixdavia.android.lokalnie.gdprwebview.presentation

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import gdpr.webview.GdprWebViewFragment
import pl.ixdavia.android.lokalnie.R

class GdprDialogWebViewFragment : DialogFragment(R.layout.dialog_gdpr_web_view_fragment) {

    override fun getTheme(): Int = R.style.FullScreenDialogTheme

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.background)

        with(childFragmentManager.beginTransaction()) {
            // After recreation, the child is found by its tag and put back, so a new one is built
            // only the first time.
            var gdprFragment = childFragmentManager.findFragmentByTag("gdpr_web_view_fragment_tag") as GdprWebViewFragment?
            if (gdprFragment == null) {
                // requireNotNull throws if the dialog was opened without gdpr_url.
                val gdprUrl = requireNotNull(requireArguments().getString("gdpr_url"))
                gdprFragment = GdprWebViewFragment().apply {
                    arguments = bundleOf("gdpr_url" to gdprUrl)
                }
            }

            replace(R.id.gdpr_dialog_container, gdprFragment, "gdpr_web_view_fragment_tag")
            commit()
        }
    }
}
