// Stand-in for the kotlinx.coroutines system-property reader the recorder's CoroutineDispatcherConfig copy calls: the library's own.
package app.core;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class MiscUtilsKt {

    public static String getSystemProperty(String name) {
        return SystemPropsKt.systemProp(name);
    }
}
