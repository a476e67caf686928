// Stand-in for the callback PelroTroImageHelper implements to refresh Firebase Messaging's topic cache entry.
package callbacks;

public interface ValueTransformer {
    void refreshCache(Object entry);
}
