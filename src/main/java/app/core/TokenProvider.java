/*
 * Initializer for AppModule.tokenProvider, returned by getSearchIndex; builds a TaskQueueHandler
 * from the ApiClient lazy and the shared session table.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;

public final class TokenProvider extends Lambda implements Function0 {
   public static final TokenProvider INSTANCE = new TokenProvider();

   @Override
   public final Object invoke() {
      TaskQueueHandler handler = new TaskQueueHandler((ApiClient)((Lazy)AppModule.apiClient).getValue(), AppModule.INSTANCE.getEvents());
      return handler;
   }

   public TokenProvider() {
      super(0);
   }
}
