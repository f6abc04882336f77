package bindings

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * The view binding of a layout whose root is a LinearLayout and whose children are not bound;
 * kind tells the layouts that share this binding apart.
 */
class LinearLayoutBinding(private val root: LinearLayout, val kind: Int) : ViewBinding {
    override fun getRoot(): LinearLayout = root
}
