/*
 * Wraps another drawable and hands drawing, sizing, padding, state, tint, mirroring and visibility
 * to it. It also acts as a Drawable.Callback, so invalidate and schedule requests that reach it
 * are re-raised as the wrapper's own. Calls such as setBounds, setLevel and setState land on the
 * wrapper first and travel on through onBoundsChange, onLevelChange and onStateChange. The wrapped
 * field is shared by every method and has to be set before any of them runs.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import compat.DrawableApiCompat;

/**
 * Drawable that forwards its work to a wrapped {@link Drawable}.
 */
public class DrawableWrapper extends Drawable implements Drawable.Callback {

	/**
	 * Public and left unset by the constructor; each override dereferences it directly, so calling
	 * one while it is null throws NullPointerException.
	 */
	public Drawable wrapped;
	
	public DrawableWrapper() {
		super();
	}

	/**
	 * The who argument is ignored: whichever drawable asks, the runnable is scheduled through the
	 * wrapper's own callback.
	 */
	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when) {
		scheduleSelf(what, when);
	}

	@Override
	public void invalidateDrawable(Drawable who) {
		invalidateSelf();
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {
		unscheduleSelf(what);
	}

	@Override
	public void draw(Canvas canvas) {
		wrapped.draw(canvas);
	}

	/**
	 * Passing back the inner setLevel result lets the framework redraw only when the wrapped
	 * drawable reports a visible change.
	 */
	@Override
	public boolean onLevelChange(int level) {
		return wrapped.setLevel(level);
	}

	/**
	 * Runs after the wrapper's own bounds change, so the inner drawable always covers the same
	 * rectangle as the wrapper.
	 */
	@Override
	public void onBoundsChange(Rect bounds) {
		wrapped.setBounds(bounds);
	}

	@Override
	public int getIntrinsicWidth() {
		return wrapped.getIntrinsicWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return wrapped.getIntrinsicHeight();
	}

	@Override
	public int getMinimumWidth() {
		return wrapped.getMinimumWidth();
	}

	@Override
	public int getMinimumHeight() {
		return wrapped.getMinimumHeight();
	}

	@Override
	public boolean getPadding(Rect padding) {
		return wrapped.getPadding(padding);
	}

	@Override
	public boolean isStateful() {
		return wrapped.isStateful();
	}

	@Override
	public void setChangingConfigurations(int configs) {
		wrapped.setChangingConfigurations(configs);
	}

	@Override
	public int getChangingConfigurations() {
		return wrapped.getChangingConfigurations();
	}

	@Override
	public void setDither(boolean dither) {
		wrapped.setDither(dither);
	}

	@Override
	public void setFilterBitmap(boolean filter) {
		wrapped.setFilterBitmap(filter);
	}

	@Override
	public void setAlpha(int alpha) {
		wrapped.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		wrapped.setColorFilter(cf);
	}

	@Override
	public void setTint(int tint) {
		DrawableApiCompat.setTint(wrapped, tint);
	}

	@Override
	public void setTintList(ColorStateList tint) {
		DrawableApiCompat.setTintList(wrapped, tint);
	}

	@Override
	public void setTintMode(PorterDuff.Mode tintMode) {
		DrawableApiCompat.setTintMode(wrapped, tintMode);
	}

	@Override
	public Region getTransparentRegion() {
		return wrapped.getTransparentRegion();
	}

	@Override
	public int getOpacity() {
		return wrapped.getOpacity();
	}

	@Override
	public void jumpToCurrentState() {
		wrapped.jumpToCurrentState();
	}

	@Override
	public boolean isAutoMirrored() {
		return compat.DrawableMirrorCompat.isAutoMirrored(wrapped);
	}

	@Override
	public void setAutoMirrored(boolean mirrored) {
		compat.DrawableMirrorCompat.setAutoMirrored(wrapped, mirrored);
	}

	@Override
	public void setHotspot(float x, float y) {
		DrawableApiCompat.setHotspot(wrapped, x, y);
	}

	@Override
	public void setHotspotBounds(int left, int top, int right, int bottom) {
		DrawableApiCompat.setHotspotBounds(wrapped, left, top, right, bottom);
	}

	@Override
	public Drawable getCurrent() {
		return wrapped.getCurrent();
	}

	/**
	 * The non-short-circuit | makes both calls run even when the first already returned true; the
	 * result is true if either visibility changed.
	 */
	@Override
	public boolean setVisible(boolean visible, boolean restart) {
		return super.setVisible(visible, restart) | wrapped.setVisible(visible, restart);
	}

	/**
	 * Reports the wrapped drawable's state array, not the one stored on the wrapper by setState.
	 */
	@Override
	public int[] getState() {
		return wrapped.getState();
	}

	/**
	 * Drawable.setState calls this only when the state differs; forwarding keeps the inner
	 * drawable in step, and its answer decides whether a redraw follows.
	 */
	@Override
	protected boolean onStateChange(int[] state) {
		return wrapped.setState(state);
	}
	
}
