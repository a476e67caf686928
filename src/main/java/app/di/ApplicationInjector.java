/*
 * Hook through which ComponentApplication.onCreate passes the application object to the root
 * component.
 */
package app.di;

import com.quameno.QuameNoApplication;

public interface ApplicationInjector {
    void injectApplication(QuameNoApplication userApplication);
}
