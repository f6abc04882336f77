/*
 * Builds a HomepageFragmentBinding from the homepage fragment's root view by finding five required
 * child views by resource ID. It works as a one-argument function, so it can be passed anywhere a
 * View-to-binding function is expected. The shared bindingFactory in the companion object
 * describes itself as a reference to HomepageFragmentBinding's bind method.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlin.jvm.internal.FunctionReferenceImpl
import pl.ixdavia.android.lokalnie.uihomepage.databinding.HomepageFragmentBinding

class BindingFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int)
    : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, HomepageFragmentBinding> {
    /**
     * The root must be a CoordinatorLayout, or the cast throws ClassCastException. The lookups run
     * in a fixed order and stop at the first view that is missing. The binding is built only when
     * all five views are found.
     */
    public override fun invoke(p0: View): HomepageFragmentBinding {
        val view = p0 as CoordinatorLayout
        // id tracks the view being looked up, for the error message below
        var id = 2131362225
        val layout = ViewBindings.findChildViewById<CoordinatorLayout>(view, 2131362225)
        if (layout != null) {
            id = 2131362546
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362546)
            if (frameLayout != null) {
                id = 2131362653
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362653)
                if (recyclerView != null) {
                    id = 2131362721
                    val button = ViewBindings.findChildViewById<ExtendedFloatingActionButton>(view, 2131362721)
                    if (button != null) {
                        id = 2131362829
                        val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131362829)
                        if (refreshLayout != null) {
                            return HomepageFragmentBinding(
                                view,
                                layout,
                                frameLayout,
                                recyclerView,
                                button,
                                refreshLayout
                            )
                        }
                    }
                }
            }
        }
        // Because id is set just before each lookup, the message names the first missing view. For
        // example, if the RecyclerView is absent, it reports the resource name for 2131362653.
        throw NullPointerException(
            "Missing required view with ID: " +
                view.getResources().getResourceName(id)
        )
    }

    companion object {
        /**
         * Arity 1 and the signature string describe a function that takes one View and returns the
         * binding.
         */
        val bindingFactory = BindingFactory(
            1, HomepageFragmentBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lpl/ixdavia/android/lokalnie/uihomepage/databinding/HomepageFragmentBinding;", 0
        )
    }
}
