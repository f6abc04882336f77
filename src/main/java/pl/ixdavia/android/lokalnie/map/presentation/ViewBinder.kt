/*
 * Function object that binds a view to MapFragmentBinding wherever a (View) -> MapFragmentBinding
 * is expected.
 */
package pl.ixdavia.android.lokalnie.map.presentation

import android.view.View
import databinding.MapFragmentBinding

object ViewBinder : (View) -> MapFragmentBinding {
    override fun invoke(view: View): MapFragmentBinding {
        val binding = MapFragmentBinding.bind(view)
        return binding
    }
}
