/*
 * Value object for a server endpoint: environment, region and host, compared and hashed field by
 * field.
 */
package app.core;

import app.region.Region;

import kotlin.jvm.internal.Intrinsics;

public final
class ServerConfig {
    public final Environment2 environment;
    public final Region region;
    public final String host;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerConfig)) {
            return false;
        }
        ServerConfig serverConfig = (ServerConfig)other;
        // Environment and region are compared by identity, host with a null-safe equals.
        if (this.environment != serverConfig.environment) {
            return false;
        }
        if (this.region != serverConfig.region) {
            return false;
        }
        return Intrinsics.areEqual(this.host, serverConfig.host);
    }

    @Override
    public final int hashCode() {
        // Mixes the three field hashes with factor 31; each field must be non-null here, since
        // hashCode is called on each directly.
        int n = this.environment.hashCode();
        n = n * 31 + this.region.hashCode();
        return n * 31 + this.host.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Server(environment=..., region=..., host=...) using each field's own toString.
        return "Server(environment=" + this.environment + ", region=" + this.region + ", " + "host=" + this.host + ')';
    }

    public ServerConfig(Environment2 environment, Region region, String string) {
        this.environment = environment;
        this.region = region;
        this.host = string;
    }
}
