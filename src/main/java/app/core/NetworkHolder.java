/*
 * Lazily builds a shared RequestFactory that carries a fixed set of default HTTP headers. Both
 * values sit behind Kotlin Lazy instances, so the first getRequestFactory call builds the headers
 * and then the factory, and later calls return the same objects.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkHolder {

    public static final NetworkHolder INSTANCE = null;

    public static final Lazy defaultHeaders;

    public static final Lazy requestFactory;

    public static final RequestFactory getRequestFactory() {
        return (RequestFactory) requestFactory.getValue();
    }

    static {
        defaultHeaders = LazyKt.lazy(DefaultHeadersFactory.INSTANCE);
        requestFactory = LazyKt.lazy(RequestFactoryProvider.INSTANCE);
    }

    public static final class DefaultHeadersFactory extends Lambda implements Function0 {

        public static final DefaultHeadersFactory INSTANCE = new DefaultHeadersFactory();

        public DefaultHeadersFactory() {
            super(0);
        }

        @Override
        public Headers invoke() {
            // Five headers, passed to Headers in this list order.
            return new Headers(kotlin.collections.CollectionsKt.listOf(new HttpHeader[]{
                    new HttpHeader("X-Requested-With", "com.android.browser"),
                    new HttpHeader("Accept", "*/*"),
                    new HttpHeader("Accept-Language", "en-US,en;q=0.8,cs;q=0.6"),
                    new HttpHeader("Connection", "keep-alive"),
                    new HttpHeader("Pragma", "no-cache"),
            }));
        }
    }

    public static final class RequestFactoryProvider extends Lambda implements Function0 {

        public static final RequestFactoryProvider INSTANCE = new RequestFactoryProvider();

        public RequestFactoryProvider() {
            super(0);
        }

        @Override
        public RequestFactory invoke() {
            NetworkHolder holder = NetworkHolder.INSTANCE;
            // Reading defaultHeaders here means the factory and any other reader share one Headers
            // instance, built on first use.
            Headers headers = (Headers) defaultHeaders.getValue();
            return new RequestFactory(headers);
        }
    }
}
