package provider;

/**
 * A {@link Provider} implementation that invokes a delegate and stores the return value, always returning
 * the same instance.
 *
 * <p>This type may be used to decorate an arbitrary {@link Provider} to implement the <i>scoped</i> behavior
 * for a binding.
 *
 * <p>This class is thread safe and will invoke the delegate using DCL.
 */
public final class ScopedProvider<T> implements Provider<T> {

  public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
    // Throws NullPointerException for a null delegate, so the failure surfaces here rather than on
    // the first get.
    delegate.getClass();
    // Delegates that are already scoped are returned as is, which avoids a second cache layer.
    if (delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider<T> scopedProvider = new ScopedProvider<>();
    scopedProvider.value = unset;
    scopedProvider.provider = delegate;
    return scopedProvider;
  }

  public static final Object unset = new Object();

  // These are the states:
  //
  // provider = non-null, value = unset
  //   Not yet initialized
  // provider = null, value = not unset
  //   Initialized
  public volatile Provider<T> provider;
  public volatile Object value;

  // "provider" should only be non-null until we reach the singleton state, in which case it will be
  // set to null and "value" will be the resolved instance.
  @Override
  public final T get() {
    Object localValue = value;
    if (localValue == unset) {
      synchronized (this) {
        localValue = value;
        if (localValue == unset) {
          localValue = provider.get();

          // A recursive get on this thread may already have stored a value, and a different result
          // is rejected.
          Object workPerformed = value;
          if (workPerformed != unset && workPerformed != localValue) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + workPerformed
                    + " & "
                    + localValue
                    + ". This is likely due to a circular dependency.");
          }
          // value is written before provider is cleared, and later calls read only value.
          value = localValue;

          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          provider = null;
        }
      }
    }
    return (T) localValue;
  }
}
