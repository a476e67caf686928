/*
 * Exposes one shared DefaultsImpl instance through the companion's DEFAULT property.
 */
package app.defaults

interface Defaults {
    companion object {
        val DEFAULT:Defaults = DefaultsImpl()
    }


}
