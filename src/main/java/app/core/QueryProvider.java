package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QueryProvider extends Lambda implements Function0 {
   public static final QueryProvider INSTANCE = new QueryProvider();

   @Override
   public final Object invoke() {
      // Builds the SessionStorage held by viewRouter from Environment and the JobSchedulerApi.
      return new SessionStorage(Environment.INSTANCE, AppModule.INSTANCE.getAppCache());
   }

   public QueryProvider() {
      super(0);
   }
}
