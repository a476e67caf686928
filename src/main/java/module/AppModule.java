package module;

/**
 * The application module instance the AppComponent keeps; its providers only check it is there.
 */
public final class AppModule {}
