// Stand-in for MoEngage core's remote config of the in-app module: whether the feature and the module are on.
package features;

public final class ConfigSource {

    public boolean featureEnabled = true;
    public boolean moduleEnabled = true;
}
