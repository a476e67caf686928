/*
 * Initializer for AppModule.pageStore; wraps the request factory from NetworkHolder in the
 * RestContext that PageStoreProvider passes as the first argument to ConfigurationHandler2.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskProvider extends Lambda implements Function0 {
   public static final TaskProvider INSTANCE = new TaskProvider();

   @Override
   public final Object invoke() {
      NetworkHolder authRepository = NetworkHolder.INSTANCE;
      RequestFactory requestFactory = NetworkHolder.getRequestFactory();
      return new RestContext(requestFactory);
   }

   public TaskProvider() {
      super(0);
   }
}
