package app.di;

/**
 * Marker passed as the last constructor argument of the components; always null.
 */
public final class ApplicationModule {
  private ApplicationModule() {}
}
