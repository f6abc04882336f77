/*
 * Builds a ButtonViewHolder for a list row. It inflates the layout without attaching it to the
 * parent, looks up the required Button child, wraps both in a ButtonContainerBinding and passes
 * the provider callback through to the holder.
 */
package selling.items2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ButtonContainerBinding
import kotlin.Function2

internal class ButtonItemInflater(
    private val provider: () -> Unit
) : Function2<LayoutInflater, ViewGroup, selling.items2.ButtonViewHolder> {

  override
  fun invoke(inflater:LayoutInflater, parent:ViewGroup)
          :selling.items2.ButtonViewHolder
  {
          val view = inflater.inflate(2131558623, parent, false)
          // A missing child fails at once with the child's resource name, so the button is never
          // bound as null.
          val button = ViewBindings.findChildViewById<Button>(view, 2131362340)
              ?: run {
                val resName = view.resources.getResourceName(2131362340)
                  throw NullPointerException("Missing required view with ID: $resName")
              }
           val binding = ButtonContainerBinding(view as LinearLayout, button)
            return selling.items2.ButtonViewHolder(binding, provider)
    }
  }
