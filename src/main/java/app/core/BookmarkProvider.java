package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookmarkProvider extends Lambda implements Function0 {
   public static final BookmarkProvider INSTANCE = new BookmarkProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      // Builds the SessionStateSource held by repository from linkResolver, pageLoader and the
      // MetricsCollector.
      return new SessionStateSource((module = AppModule.INSTANCE).getLinkResolver(), module.getPageLoader(), module.getDataBuilder());
   }

   public BookmarkProvider() {
      super(0);
   }
}
