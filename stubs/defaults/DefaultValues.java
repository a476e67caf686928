// Stand-in for the SDK defaults object that DynamicValueHolder's kind 8 holds; nothing reads from it.
package defaults;

public final class DefaultValues {

    public static final DefaultValues DEFAULT = new DefaultValues();

    private DefaultValues() {
    }
}
