/*
 * Ignores the inflater and returns a CategoryItemHolder built on the container with a fixed layout
 * id, typed as Any.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object SecondPlaceholderFactory : Function2<LayoutInflater, ViewGroup, Any> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): Any =
        CategoryItemHolder(container, 2131558516)
}
