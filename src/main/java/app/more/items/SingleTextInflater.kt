package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.binding.TextPairBinding

object SingleTextInflater : (LayoutInflater, ViewGroup) -> Banner {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): Banner {
        // Inflated without attaching; the list attaches the row itself, while parent still
        // supplies layout params.
        return Banner(
                TextPairBinding.inflate(inflater, parent, false),
                parent.resources
        )
    }

}
