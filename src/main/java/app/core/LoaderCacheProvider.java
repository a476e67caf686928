package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoaderCacheProvider extends Lambda implements Function0 {
   public static final LoaderCacheProvider INSTANCE = new LoaderCacheProvider();

   @Override
   public final Object invoke() {
      NetworkHolder authRepository = NetworkHolder.INSTANCE;
      RequestFactory requestFactory = NetworkHolder.getRequestFactory();
      // Builds the RestClientHolder held by taskQueue around the request factory taken from
      // NetworkHolder.
      return new RestClientHolder(requestFactory);
   }

   public LoaderCacheProvider() {
      super(0);
   }
}
