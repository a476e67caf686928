/*
 * Labeled component that also exposes its LifecycleCallbacks through getSettings.
 */
package app.core;

public interface SdkComponent extends Labeled {

    LifecycleCallbacks getSettings();
}
