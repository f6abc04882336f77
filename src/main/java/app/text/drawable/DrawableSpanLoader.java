/*
 * Markdown plugin that loads images for async drawable spans shown in a TextView. It registers
 * ImageSpanFactory for Link nodes and installs its RequestTracker as the async drawable loader.
 * The tracker turns each drawable's destination into an image request, enqueues it and keeps the
 * returned Disposable until a result arrives or cancel removes it. Before new text is set, the
 * view's scheduled drawables are unscheduled. After it is set, each span's drawable gets an
 * invalidate callback bound to the view, and one attach listener is added per view.
 */
package app.text.drawable;

import imageloader.ImageRequester;

import render.MarkdownPlugin;
import render.RenderConfiguration;
import render.SpanFactoryRegistry;

import imagerequest.Disposable;
import imagerequest.ImageRequest;

import imagetarget.ImageTarget;

import asyncdrawable.AsyncDrawable;
import asyncdrawable.AsyncDrawableLoader;
import asyncdrawable.AsyncDrawableSpan;
import asyncdrawable.DrawableScheduler;
import asyncdrawable.ImageSpanFactory;
import asyncdrawable.TextViewAttachListener;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import markdown.ast.Link;

import pl.ixdavia.android.lokalnie.R;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads the images of async drawables shown in a {@link TextView}.
 */
public final class DrawableSpanLoader extends MarkdownPlugin {

  /**
   * One tracker per plugin; configureConfiguration hands this same object to every render
   * configuration.
   */
  public final RequestTracker targets;

  public DrawableSpanLoader(
      ContextHolder contextHolder,
      ImageRequester imageLoader
  ) {
    targets = new RequestTracker(contextHolder, imageLoader);
  }

  @Override public void configureSpansFactory(SpanFactoryRegistry.Builder registry) {
    registry
        .setFactory(Link.class, new ImageSpanFactory());
  }

  @Override
  public void configureConfiguration(RenderConfiguration.Builder builder) {
    builder.asyncDrawableLoader = targets;
  }

  @Override
  public void beforeSetText(TextView textView, SpannableStringBuilder markdown) {
    // Runs before the new text replaces the old, so work scheduled for the old text's drawables is
    // cleared first.
    DrawableScheduler.unschedule(textView);
  }

  /**
   * Attaches the async drawables of the current text to the text view.
   */
  @Override
  public void afterSetText(TextView textView) {
    // Equal text gives an equal hash, so setting the same string twice makes the second call do
    // nothing.
    int textHash = textView.getText().hashCode();
    Integer oldTextHash = (Integer) textView.getTag(R.id.markwon_text_hash);
    // A null tag means the view has never been handled; otherwise the stored hash is unboxed and
    // compared.
    if (oldTextHash == null || oldTextHash != textHash) {
      // remember the text hash so the same text is not scheduled twice
      textView.setTag(R.id.markwon_text_hash, textHash);
      // only a text that contains async drawable spans is scheduled
      AsyncDrawableSpan[] spans = DrawableScheduler.extractSpans(textView);
      // A null or empty span array means there are no async drawables, so no listener or callbacks
      // are added.
      boolean invalidate = spans != null && spans.length > 0;
      if (invalidate) {
        Object tag = textView.getTag(R.id.markdown_drawables_scheduler_on_attach_state_change_listener);
        // The tag marks an already registered listener, so repeated text changes add only one
        // listener per view.
        if (tag == null) {
          TextViewAttachListener listener = new TextViewAttachListener(textView);
          textView.addOnAttachStateChangeListener(listener);
          // the tag keeps a strong reference to the listener
          textView.setTag(R.id.markdown_drawables_scheduler_on_attach_state_change_listener, listener);
        }
        // One invalidator is made per pass and shared by the callbacks of every span in this text.
        DrawableScheduler.TextViewInvalidator listenerPreDraw = new DrawableScheduler.TextViewInvalidator(textView);
        for (AsyncDrawableSpan span : spans) {
          // Each callback gets the drawable's bounds as they are at this moment.
          span.drawable.setInvalidateCallback(new DrawableScheduler.InvalidateCallback(textView, listenerPreDraw, span.drawable.getBounds()));
        }
      }
    }
  }

  /**
   * Maps each AsyncDrawable with an outstanding request to its Disposable; load adds entries,
   * while cancel and the callbacks remove them.
   */
  public static final class RequestTracker extends AsyncDrawableLoader {

    public final ContextSource contextHolder;
    public final ImageRequester imageLoader;

    /**
     * Small initial capacity; it holds one entry per drawable whose request is still pending.
     */
    public final HashMap<AsyncDrawable, Disposable> pendingRequests =
        new HashMap<>(2);

    public RequestTracker(ContextHolder contextHolder, ImageRequester imageLoader) {
      this.contextHolder = contextHolder;
      this.imageLoader = imageLoader;
    }

    @Override
    public void cancel(@NonNull AsyncDrawable drawable) {
      // Removing the entry first means a later onSuccess or onError for this drawable finds
      // nothing and is ignored.
      final Disposable request = pendingRequests.remove(drawable);
      if (request != null) {
        request.dispose();
      }
    }

    @Override
    public void load(@NonNull AsyncDrawable drawable) {
      // Shared with the callback: it stays false while enqueue runs, then becomes true either
      // through a synchronous success or through load itself after the Disposable is stored.
      final AtomicBoolean cancelled = new AtomicBoolean(false);

      final ImageTarget target = new DrawableCallback(drawable, cancelled);

      // The field is typed as the empty marker interface, so it must hold a ContextHolder for this
      // cast to reach the context.
      final Context context = ((ContextHolder) contextHolder).context;

      final ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder(context);
      // The drawable's destination becomes the data of the request.
      builder.data = drawable.destination;
      // Copies the data-only request into a fresh builder so the target can be attached before the
      // final build.
      final ImageRequest.ImageRequestBuilder targetBuilder = ImageRequest.newBuilder(builder.build());
      targetBuilder.target = target;
      targetBuilder.resetResolvedValues();
      final ImageRequest request = targetBuilder.build();
      final Disposable requestInstance =
              imageLoader.enqueue(request);

      // a result delivered synchronously has already set the flag
      if (!cancelled.get()) {
        // From here, onSuccess draws only while the map still holds the entry, that is, while
        // cancel has not removed it.
        cancelled.set(true);
        pendingRequests.put(drawable, requestInstance);
      }
    }

    /**
     * Inner class so it can reach the tracker's pendingRequests; one instance per load call, tied
     * to one drawable and its flag.
     */
    public final class DrawableCallback implements ImageTarget {

      public final AsyncDrawable target;
      public final AtomicBoolean cancelled;

      public DrawableCallback(AsyncDrawable target, AtomicBoolean cancelled) {
        this.target = target;
        this.cancelled = cancelled;
      }

      @Override
      public void onSuccess(Drawable result) {
        final Object previous = pendingRequests.remove(target);
        // Trace: an async result finds an entry and draws; a synchronous result finds no entry but
        // a false flag and draws; after cancel the entry is gone and the flag is true, so the
        // result is dropped.
        if (previous != null || !cancelled.get()) {
          // Setting the flag tells load, once enqueue returns, not to store a Disposable for a
          // request that has already finished.
          cancel();
          drawImage(result);
        }
      }

      @Override
      public void onError(@Nullable Drawable errorDrawable) {
        // Draws only when the request was still pending and an error drawable was given; an error
        // delivered during enqueue finds no entry and draws nothing.
        if (pendingRequests.remove(target) != null && errorDrawable != null) {
          drawImage(errorDrawable);
        }
      }

      @Override
      public void onStart(@Nullable Drawable drawable) {
        // A start drawable is shown whenever one is given, whatever the pending state.
        if (drawable != null) {
          drawImage(drawable);
        }
      }

      private void drawImage(Drawable resource) {
        final Drawable.Callback cb = target.getCallback();
        // A drawable with no callback has no host to redraw it, so the result is discarded.
        if (cb != null) {
          // Empty bounds are replaced with the intrinsic size; for example a 64 by 32 image gets
          // Rect(0, 0, 64, 32).
          if (resource.getBounds().isEmpty()) {
            resource.setBounds(
                new Rect(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight())
            );
          }
          target.setResult(resource);
        }
      }

      private void cancel() {
        cancelled.set(true);
      }
    }
  }

  /**
   * Marker interface with no methods; load expects its ContextHolder implementation.
   */
  public interface ContextSource {}
}
