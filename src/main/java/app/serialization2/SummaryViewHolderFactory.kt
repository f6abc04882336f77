/*
 * Inflates a FrameContainerBinding into the given parent and wraps it in a MessageSerializer.
 */
package app.serialization2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.FrameContainerBinding

val SummaryViewHolderFactory =
    { inflater: LayoutInflater, parent: ViewGroup ->
        MessageSerializer(FrameContainerBinding.inflate(inflater, parent))
    }
