/*
 * When authentication reports ready, creates the shared ServiceManager singleton if it is absent
 * and starts it.
 */
package app.velridor.callbacks;

import services.ServiceManager;

public final class ServiceStarter extends base.AuthCallback {
    public ServiceStarter() {
        super(7);
    }

    @Override
    public final void onReady() {
        if (ServiceManager.instance == null) {
            ServiceManager.instance = new ServiceManager();
        }
        ServiceManager.instance.start();
    }
}
