/*
 * Builds an EntityAdapter for a card row: inflates the layout into the parent without attaching
 * it, checks that a required TextView child is there, then wraps the root card in a
 * ContainerCardBinding.
 */
package app.entity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ContainerCardBinding
import com.google.android.material.card.MaterialCardView

object CardViewHolderFactory : (LayoutInflater, ViewGroup) -> EntityAdapter {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): EntityAdapter {
        var view = inflater.inflate(2131558618, parent, false)

        // If the child is missing, this throws NullPointerException naming the resource, so a
        // layout mismatch fails when the row is created.
        var binding = ViewBindings.findChildViewById<TextView>(view, 2131362467)
        if (binding == null) {
            val resourceName = view.resources.getResourceName(2131362467)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // The layout root must be a MaterialCardView, or this cast throws ClassCastException.
        val cardBinding = ContainerCardBinding(view as MaterialCardView)
        var result = EntityAdapter(cardBinding)
        return result
    }
}
