/*
 * Wraps an Android Context as a ContextSource so the drawable loader can build image requests with
 * it.
 */
package app.text.drawable;

import android.content.Context;

import app.text.drawable.DrawableSpanLoader.ContextSource;

public final class ContextHolder implements ContextSource {
  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }
}
