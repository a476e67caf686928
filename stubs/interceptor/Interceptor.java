// Stand-in for Glide 3's ResourceDecoder.getId(), the decoder's cache id, which DynamicValueHolder implements as compile().
package interceptor;

public interface Interceptor {
    String compile();
}
