/*
 * A Compose host view that draws content into a given Window and keeps that window sized to the
 * content. The content comes from a snapshot state that starts as DialogContent.INSTANCE and is
 * invoked on each composition. Layout copies the first child's measured size onto the window.
 * Unless useSuperMeasure is set, measuring caps both dimensions at the current screen size.
 */
package app.window;

import O.D_2;
import O.X0_2;
import O.i_2;
import O.j_2;
import O.p0_2;
import O.y0_2;

import android.content.Context;
import android.view.View;
import android.view.Window;

import kotlin.jvm.functions.Function2;

public final class DialogWrapper extends androidx.compose.ui.platform.a_2 implements DialogWindowProvider {
    public final p0_2 contentState;
    public final Window window;
    public boolean shouldCreateComposition;
    public boolean useSuperMeasure;

    public DialogWrapper(Context context, Window window) {
        super(context, null, 6, 0);
        this.window = window;
        // The stored value is later invoked as a Function2, so any value put into this state must
        // be one.
        this.contentState = De.b_2.m(DialogContent.INSTANCE, X0_2.a);
    }

    @Override
    public final Window getWindow() {
        return this.window;
    }

    @Override
    public final void b(int changed, i_2 composer) {
        j_2 composerImpl = composer.q(1735448596);
        D_2.b marker = D_2.a_6;
        ((Function2) this.contentState.getValue()).invoke(composerImpl, 0);
        // If composition produced a scope, a ConversationActions holding this view and the changed
        // flags is attached to it. With no scope, nothing is attached.
        y0_2 recomposeScope = composerImpl.W();
        if (recomposeScope != null) {
            recomposeScope.d = new ConversationActions(this, changed);
        }
    }

    @Override
    public final void f(boolean changed, int l, int t, int r, int b) {
        super.f(changed, l, t, r, b);
        // Only the first child's size is used. With no child, the window layout is left as it was.
        View child = getChildAt(0);
        if (child == null) return;
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        this.window.setLayout(width, height);
    }

    @Override
    public final void g(int widthSpec, int heightSpec) {
        // When useSuperMeasure is false, the parent's specs are ignored and replaced by AT_MOST
        // limits of the screen size in pixels. For example, 411dp at density 2.625 is 1078.875px
        // before ra.a_2.b turns it into an int.
        if (this.useSuperMeasure) {
            super.g(widthSpec, heightSpec);
        } else {
            float density = getContext().getResources().getDisplayMetrics().density;
            int screenWidth = getContext().getResources().getConfiguration().screenWidthDp;
            int wSpec = View.MeasureSpec.makeMeasureSpec(ra.a_2.b(screenWidth * density), Integer.MIN_VALUE);
            float density2 = getContext().getResources().getDisplayMetrics().density;
            int screenHeight = getContext().getResources().getConfiguration().screenHeightDp;
            int hSpec = View.MeasureSpec.makeMeasureSpec(ra.a_2.b(screenHeight * density2), Integer.MIN_VALUE);
            super.g(wSpec, hSpec);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }
}
