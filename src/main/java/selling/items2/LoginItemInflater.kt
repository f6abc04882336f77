/*
 * Inflates the login row for LoginViewHolder. It requires a TextView label, an ImageView and a
 * Button among the children, then packs the LinearLayout root, the label and the button into a
 * ButtonRowBinding.
 */
package selling.items2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding2.ButtonRowBinding
import kotlin.Function2

internal class LoginItemInflater(
    private val provider: () -> Unit
) : Function2<LayoutInflater, ViewGroup, selling.items2.LoginViewHolder> {

  override
  fun invoke(inflater:LayoutInflater, parent:ViewGroup):selling.items2.LoginViewHolder {
      val view = inflater.inflate(2131558557, parent, false)
      val label = ViewBindings.findChildViewById<TextView>(view, 2131362103)
          ?: run {
              val resName = view.resources.getResourceName(2131362103)
              throw NullPointerException("Missing required view with ID: $resName")
           }
      // The image view is only checked for presence, because ButtonRowBinding takes just the root,
      // the label and the button; a layout without it still fails here.
      val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131362283)
          ?: run {
             val resName = view.resources.getResourceName(2131362283)
      throw NullPointerException("Missing required view with ID: $resName")
            }
      val button = ViewBindings.findChildViewById<Button>(view, 2131362340)
          ?: run {
              val resName = view.resources.getResourceName(2131362340)
              throw NullPointerException("Missing required view with ID: $resName")
      }
      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      val binding = ButtonRowBinding(view as LinearLayout, label, button)
      return selling.items2.LoginViewHolder(binding, provider)
    }
  }
