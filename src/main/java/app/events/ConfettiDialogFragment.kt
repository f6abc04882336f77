/*
 * Plays a particle animation of coin images in a dialog that cannot be cancelled and does not dim
 * the screen, then closes itself. The view is inflated from a layout. Once it exists, a listener
 * is installed that dismisses the dialog from its a callback. Then two emitter configurations
 * built around the coin drawable are started together. If that drawable cannot be loaded, the
 * dialog is dismissed at once.
 */
package app.events

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import bindings.viewBinding
import ui.binding2.ConfettiBinding
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.xml.KonfettiView
import pl.ixdavia.android.lokalnie.uisellform.R
import q1.b0_2

class ConfettiDialogFragment : DialogFragment() {

    private val binding by viewBinding(ConfettiBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_konfetti_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismissal is tied to callback a only. Callback b is empty, so the dialog stays open
        // until the view invokes a.
        binding.confettiView.setOnParticleSystemUpdateListener(object : dc.a_2 {
            override fun a(view: KonfettiView, party: ac.b_2) {
                dismiss()
            }

            override fun b(view: KonfettiView, party: ac.b_2) = Unit
        })

        val drawable = j.a_2.b(requireContext(), R.drawable.ic_coin)

        // Without the coin drawable there is nothing to show
        drawable?.let {
            // party1 and party2 differ only in the arguments of their first list entry: 8f, 30, 4
            // against 10f, 42, 4. The drawable entry, the coordinate pair and the other settings
            // are the same.
            val party1 = ac.b_2(
                listOf(cc.b_2(8f, 30, 4)),
                listOf(cc.a_2.b_2(drawable, false)),
                ac.e_2.c_2(
                    ac.e_2.b_2(0.0, 0.0),
                    ac.e_2.b_2(1.0, 0.0)
                ),
                ac.f_2(6f, 0.5f, 7),
                bc.b_2().apply {
                    // Converting 2 seconds to milliseconds gives 2000.
                    a = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.SECONDS)
                    b = 1.0f / 15
                },
            )
            val party2 = ac.b_2(
                listOf(cc.b_2(10f, 42, 4)),
                listOf(cc.a_2.b_2(drawable, false)),
                ac.e_2.c_2(
                    ac.e_2.b_2(0.0, 0.0),
                    ac.e_2.b_2(1.0, 0.0)
                ),
                ac.f_2(6f, 0.5f, 7),
                bc.b_2().apply {
                    a = TimeUnit.MILLISECONDS.convert(2L, TimeUnit.SECONDS)
                    b = 1.0f / 15
                },
            )

            this.binding.confettiView.start(party1, party2)
        } ?: dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ComponentDialog(
            requireContext(),
            R.style.BottomSheetDialog
        ).apply {
            window?.let { window ->
                b0_2.a(window, false)
                // Clearing FLAG_DIM_BEHIND keeps the screen behind the confetti at full
                // brightness.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }

            // Back presses and outside taps do not close the dialog. It ends only through the
            // listener's dismiss or through the missing-drawable path.
            isCancelable = false
        }
    }
}
