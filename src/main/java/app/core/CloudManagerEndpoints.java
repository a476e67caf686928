/*
 * Static lookup table of manager hosts, with one ServerConfig per environment and region pair. Its
 * six entries cover Alfa, Beta and Production in EU and US.
 */
package app.core;

import app.region.Region;

public final class CloudManagerEndpoints {
    public static final CloudManagerEndpoints instance = new CloudManagerEndpoints();

    /**
     * Held as a public static array, so it exists once per process and is built when the class
     * loads.
     */
    public static final ServerConfig[] endpoints = new ServerConfig[]{
        new ServerConfig(Environment2.Alfa, Region.EU, "manager.alfa.smartlook.cloud"),
        new ServerConfig(Environment2.Alfa, Region.US, "manager.alfa-us.smartlook.cloud"),
        new ServerConfig(Environment2.Beta, Region.EU, "manager.beta.smartlook.cloud"),
        new ServerConfig(Environment2.Beta, Region.US, "manager.beta.smartlook.cloud"),
        new ServerConfig(Environment2.Production, Region.EU, "manager.eu.smartlook.cloud"),
        new ServerConfig(Environment2.Production, Region.US, "manager.us.smartlook.cloud")
    };
}
