package app.defaults

/** The shared Defaults instance (Defaults.DEFAULT): it keeps no values of its own. */
class DefaultsImpl : Defaults
