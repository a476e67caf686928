/*
 * Initializer for AppModule.userSession; builds a UserSession from seven services. PageFactory and
 * SessionEventTracker2 are read directly from their lazies because they have no getters.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import app.page.PageFactory;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
   public static final StoreProvider INSTANCE = new StoreProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new UserSession((module = AppModule.INSTANCE).getCacheStore(), module.getClient(), module.getHttpSource(), (PageFactory)((Lazy)AppModule.pageFactory).getValue(), module.getDataBuilder(), (SessionEventTracker2)((Lazy)AppModule.imageCache).getValue(), module.getSettings());
   }

   public StoreProvider() {
      super(0);
   }
}
