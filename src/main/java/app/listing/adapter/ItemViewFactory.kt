/*
 * Inflates a card layout, checks that four required child views exist, and wraps the root in a
 * SwitchableCardBinding inside an ObjectStoreAdapter.
 */
package app.listing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.card.MaterialCardView
import ui.binding2.SwitchableCardBinding
import androidx.viewbinding.ViewBindings

object ItemViewFactory : Function2<LayoutInflater, ViewGroup, ObjectStoreAdapter> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ObjectStoreAdapter {
        val view = inflater.inflate(2131558574, parent, false)
        // Tracks the id of the child view checked last, reported when it is missing
        var missingId = 2131362147
        // Checks run in a fixed order and stop at the first missing child; missingId always holds
        // the id just tested, so the error names exactly that view.
        if (ViewBindings.findChildViewById<View>(view, 2131362147) != null) {
            missingId = 2131362148
            if (ViewBindings.findChildViewById<View>(view, 2131362148) != null) {
                missingId = 2131362149
                if (ViewBindings.findChildViewById<View>(view, 2131362149) != null) {
                    missingId = 2131362870
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362870) != null) {
                        // The root is cast to MaterialCardView, so a layout whose root is another
                        // type throws ClassCastException here.
                        val switchableCardBinding = SwitchableCardBinding(1, view as MaterialCardView)
                        return ObjectStoreAdapter(switchableCardBinding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
