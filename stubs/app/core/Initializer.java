// Stand-in for the kotlinx.coroutines internal the recorder's Dispatchers copy loads once before it reads the IO pool; holds nothing.
package app.core;

public final class Initializer {

    public static final Initializer INSTANCE = new Initializer();
}
