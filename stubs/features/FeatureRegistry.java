// Stand-in for MoEngage core's registry of module configs: the one registry and the in-app config it holds.
package features;

public final class FeatureRegistry {

    public static final FeatureRegistry registry = new FeatureRegistry();

    public static final ConfigSource configSource = new ConfigSource();
}
