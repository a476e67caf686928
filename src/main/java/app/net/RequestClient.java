package app.net;

import dk.a0_2;
import dk.b0_2;
import dk.d0_2;
import dk.d_2;
import dk.f0_2;
import dk.g0_2;
import dk.u_2;
import dk.w_2;
import dk.x_2;
import dk.y_2;

import ek.c_2;

import fj.h_2;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import q4.ApiResponse;

import s.FeedMapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one request from a numeric tag, a URL and a map of parameters. The multipart body stays
 * null until addFile or addHeader adds the first part.
 */
public class RequestClient
{
    /**
     * Shared by every instance; execute() sends every request through this one object.
     */
    public static final y_2 defaultConfig;

    static {
        // Copies the fields of a default instance into the builder, so the changes below are
        // applied on top of those defaults.
        y_2 client = new y_2();
        y_2.a_2 builder = new y_2.a_2();
        builder.a = client.s;
        builder.b = client.t;
        h_2.O(builder.c, client.u);
        h_2.O(builder.d, client.v_3);
        builder.e = client.w;
        builder.f = client.x;
        builder.g = client.y;
        builder.h = client.z;
        builder.i = client.A;
        builder.j = client.B;
        builder.k = client.C;
        builder.l = client.D;
        builder.m = client.E;
        builder.n = client.F;
        builder.o = client.G;
        builder.p = client.H;
        builder.q = client.I;
        builder.r = client.J;
        builder.s = client.K;
        builder.t = client.L;
        builder.u = client.M;
        builder.v_3 = client.N;
        builder.w = client.O;
        builder.x = client.P;
        builder.y = client.Q;
        builder.z = com.quameno.R;
        builder.A = client.S;
        builder.B = client.T;
        builder.C = client.U;
        // 10000 ms is 10 seconds. It replaces the copied value of w under the label "timeout".
        final long timeoutMillis = 10000L;
        final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(milliseconds, "unit");
        builder.w = c_2.b("timeout", timeoutMillis, milliseconds);
        defaultConfig = new y_2(builder);
    }

    public final Map<String, String> extraHeaders;
    public final Map<String, String> headers;
    public final int tag;
    public final String url;
    public x_2.a_2 body;

    public RequestClient(final int tag, final String url, final Map headers) {
        this.body = null;
        this.tag = tag;
        this.url = url;
        this.headers = (Map<String, String>)headers;
        this.extraHeaders = (Map<String, String>)new HashMap();
    }

    public ApiResponse execute() {
        final a0_2.a_2 builder = new a0_2.a_2();
        d_2 cacheControl = new d_2(true, false, -1, -1, false, false, false, -1, -1, false, false, false, null, null);
        final String headerName = "Cache-Control";
        final String cacheValue = cacheControl.toString();
        boolean isEmpty = false;
        if (cacheValue.length() == 0) {
            isEmpty = true;
        }

        // An empty header text removes the header instead of sending it with an empty value.
        if (isEmpty) {
            builder.c.d(headerName);
        }
        else {
            builder.b(headerName, cacheValue);
        }

        // Entries of headers go to the URL builder, not to the request headers. Only extraHeaders
        // are sent as headers.
        final u_2.a_2 urlBuilder = u_2.h(this.url).f();
        final Iterator<Entry<String, String>> iterator = this.headers.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, String> entry = iterator.next();
            urlBuilder.a(entry.getKey(), entry.getValue());
        }

        builder.e(urlBuilder.c());
        final Iterator<Entry<String, String>> iterator2 = this.extraHeaders.entrySet().iterator();
        while (iterator2.hasNext()) {
            final Entry<String, String> entry2 = iterator2.next();
            builder.b(entry2.getKey(), entry2.getValue());
        }

        // With no parts added, null is passed along with the method name.
        final x_2.a_2 body = this.body;
        x_2 multipart;
        if (body == null) {
            multipart = null;
        }
        else {
            multipart = body.b();
        }

        builder.c(FeedMapper.name(tag), multipart);
        final f0_2 response = ((hk.d_2) RequestClient.defaultConfig.a(builder.a())).d();
        final g0_2 responseBody = response.y;
        // A response without a body gives null text rather than an exception.
        final String bodyText = responseBody != null ? responseBody.d() : null;
        return new ApiResponse(response.v_3, bodyText, response.x);
    }

    /**
     * Adds a file part and returns this for chaining. contentType is parsed before file is checked
     * for null.
     */
    public RequestClient addFile(final String name, final String fileName, final String contentType, final File file) {
        w_2 mediaType = w_2.f.b(contentType);
        Intrinsics.checkNotNullParameter(file, "file");
        b0_2 fileBody = new b0_2(file, mediaType);
        // The multipart type is set only when the body is first created. Later parts reuse it.
        if (this.body == null) {
            this.body = new x_2.a_2();
            this.body.c(x_2.g);
        }

        Intrinsics.checkNotNullParameter(name, "name");
        this.body.a(x_2.c_2.b(name, fileName, fileBody));
        return this;
    }

    // Adds a form-data part holding the given string value.
    public RequestClient addHeader(final String name, final String value) {
        // Despite the name, the value becomes a body part with no file name. No request header is
        // set.
        if (this.body == null) {
            this.body = new x_2.a_2();
            this.body.c(x_2.g);
        }

        final x_2.a_2 body = this.body;
        Objects.requireNonNull(body);
        Intrinsics.checkNotNullParameter(value, "value");
        final byte[] bytes = value.getBytes(wj.a_2.b);
        final int length = bytes.length;
        c_2.c(bytes.length, 0, length);
        body.a(x_2.c_2.b(name, null, new d0_2(bytes, null, length, 0)));
        return this;
    }
}
