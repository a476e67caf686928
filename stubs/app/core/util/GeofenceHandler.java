// Stand-in for MoEngage's geofence module entry that the core loads by reflection; that module is absent, so the load fails and is logged.
package app.core.util;

public interface GeofenceHandler {
}
