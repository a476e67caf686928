/*
 * Initializer for AppModule.pageFactory; builds the app.page PageFactory that the
 * WireframeRenderer and UserSession both receive.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import app.page.PageFactory;
import kotlin.jvm.internal.Lambda;

public final class PageFactoryProvider extends Lambda implements Function0 {
   public static final PageFactoryProvider INSTANCE = new PageFactoryProvider();

   @Override
   public final Object invoke() {
      return new PageFactory();
   }

   public PageFactoryProvider() {
      super(0);
   }
}
