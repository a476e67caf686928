// Stand-ins for MoEngage's configuration source and store configuration types, as the SDK's interfaces name them.
package config

interface ConfigSource

interface StoreConfig
