/*
 * Inflates a layout into a RootViewHolder. The cast to LinearLayout sits inside the ViewBinding
 * lambda, so a wrong root type fails only when getRoot is called.
 */
package selling.items2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import kotlin.Function2

internal val RootViewInflater : Function2<LayoutInflater, ViewGroup, RootViewHolder>
        = { inflater, parent ->
    val rootView = inflater.inflate(2131558772, parent, false)
                ?: throw NullPointerException("rootView")
    RootViewHolder(ViewBinding { rootView as LinearLayout })
}
