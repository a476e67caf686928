// Stand-in for the callback PelroTroImageHelper implements to query its content provider.
package flags;

public interface FeedMapper {
    Object queryTokens();
}
