/*
 * Initializer for AppModule.requestFactory; builds the WireframeRenderer from seven services. Only
 * the page source and the SensitivityHandler come through getters. The others are read from their
 * lazies and cast, so a provider that returns another type fails here with ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import app.page.PageFactory;
import kotlin.jvm.internal.Lambda;

public final class RequestProvider extends Lambda implements Function0 {
   public static final RequestProvider INSTANCE = new RequestProvider();

   @Override
   public final Object invoke() {
      AppModule module;
      return new WireframeRenderer((module = AppModule.INSTANCE).getPageSource(), (ScreenshotBuffer)((Lazy)AppModule.menuBuilder).getValue(), (NativeScreenshotHandler)((Lazy)AppModule.menuHandler).getValue(), (SessionRecordIdStorage2)((Lazy)AppModule.dialogHelper).getValue(), module.getSettings(), (SimplificationHandler)((Lazy)AppModule.themeProvider).getValue(), (PageFactory)((Lazy)AppModule.pageFactory).getValue());
   }

   public RequestProvider() {
      super(0);
   }
}
