/*
 * Initializer for AppModule.httpClient; builds the HttpSource returned by getHttpSource from the
 * Environment singleton, with no other dependencies.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HttpClientProvider extends Lambda implements Function0 {
   public static final HttpClientProvider INSTANCE = new HttpClientProvider();

   @Override
   public final Object invoke() {
      return new HttpSource(Environment.INSTANCE);
   }

   public HttpClientProvider() {
      super(0);
   }
}
