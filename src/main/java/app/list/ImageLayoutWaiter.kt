/*
 * Defers the handler animator's initial translation of the image view until a layout change is
 * reported, so it runs after layout.
 */
package app.list

import android.view.View
import android.widget.ImageView
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.SlideInUpAnimationHandler

internal class ImageLayoutWaiter(private val state: SlideInUpAnimationHandler, imageView: ImageView) :
    View.OnLayoutChangeListener {

    private val view = imageView

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first means later layouts never reapply the translation.
        view.removeOnLayoutChangeListener(this)
        // this.view is the constructor's image view, not the view that reported the layout.
        state.animator.applyInitialTranslation(this.view)
    }
}
