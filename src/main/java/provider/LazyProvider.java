package provider;

/**
 * Lazy singleton scope implementation that invokes a delegate and stores the return value, always
 * returning the same instance.
 *
 * <p>This type may be used to decorate an arbitrary {@link Provider} to implement the lazy <i>singleton</i>
 * behavior for a binding.
 */
public final class LazyProvider<T> implements Provider<T> {

  public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
    // Delegates that already cache their value are returned unwrapped.
    return (delegate instanceof LazyProvider || delegate instanceof ScopedProvider)
        ? delegate
        : new LazyProvider<T>().init(delegate);
  }

  public static final Object unset = new Object();

  private LazyProvider<T> init(Provider<T> provider) {
    this.value = unset;
    this.provider = provider;
    return this;
  }

  // These are the states:
  //
  // provider = non-null, value = unset
  //   Not yet initialized, initialize value first
  // provider = null, value = not unset
  //   Initialized
  public volatile Provider<T> provider;
  public volatile Object value;

  /**
   * No lock is taken, so concurrent first calls may each invoke the delegate and return different
   * results.
   */
  private T getOrCompute() {
    Object localValue = value;
    if (localValue == unset) {
      // read volatile / state barrier
      final javax.inject.Provider<T> provider = this.provider;
      // Another thread finished and cleared provider after writing value, so value is read again.
      if (provider == null) {
        localValue = value;
      } else {
        T actualValue = provider.get();
        // value is written before provider is cleared, which the null check above relies on.
        this.value = actualValue;

        // Null out the reference to the provider. We are never going to need it again, so we
        // can make it eligible for GC.
        this.provider = null;

        return actualValue;
      }
    }
    return (T) localValue;
  }

  @Override
  public final T get() {
    return getOrCompute();
  }
}
