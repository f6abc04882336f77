/*
 * Inflates a DetailsBinding into the given parent and wraps it in an EventSerializer.
 */
package app.serialization2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.DetailsBinding

val DetailsViewHolderFactory =
    { inflater: LayoutInflater, parent: ViewGroup ->
        EventSerializer(DetailsBinding.inflate(inflater, parent))
    }
