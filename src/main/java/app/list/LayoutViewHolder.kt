/*
 * Base holder that inflates the given layout using the parent's context, without attaching it.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes

abstract class LayoutViewHolder<I : ListItem>(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int
) : BindableViewHolder<I>(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))
