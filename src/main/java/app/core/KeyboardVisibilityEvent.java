/*
 * Names three keyboard visibility events, each paired with a short action string.
 */
package app.core;

public enum KeyboardVisibilityEvent {
   KEYBOARD_VISIBLE("show"),
   KEYBOARD_HIDDEN("hide"),
   KEYBOARD_CHANGED("change");

   public final String action;

   KeyboardVisibilityEvent(String action) {
      this.action = action;
   }
}
