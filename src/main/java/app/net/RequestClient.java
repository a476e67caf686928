/*
 * Builds and runs one blocking HTTP call with OkHttp. The caller gives a method tag, a URL and a
 * map whose entries become query parameters. Form parts are added with addFile and addHeader, and
 * request headers are put in extraHeaders. execute then builds the request, sends it through the
 * shared client and wraps the status code, body text and headers in an ApiResponse.
 */
package app.net;

import java.io.IOException;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import network.ApiResponse;

import s.FeedMapper;

import kotlin.jvm.internal.Intrinsics;

public class RequestClient
{
    /**
     * One client shared by every instance, so all calls reuse its connection pool and get the same
     * call timeout.
     */
    public static final OkHttpClient defaultConfig;

    static {
        // Starts from a default client's settings, so the change below is applied on top of those
        // defaults.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // 10000 ms is 10 seconds for the whole call.
        final long timeoutMillis = 10000L;
        final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(milliseconds, "unit");
        builder.callTimeout(timeoutMillis, milliseconds);
        defaultConfig = builder.build();
    }

    /**
     * Starts empty; execute turns each entry into a request header, replacing any earlier value of
     * that name, Cache-Control included.
     */
    public final Map<String, String> extraHeaders;
    /**
     * execute sends these entries as URL query parameters, not as headers.
     */
    public final Map<String, String> headers;
    public final int tag;
    public final String url;
    /**
     * Null until the first addFile or addHeader call; while null, the request carries no body.
     */
    public MultipartBody.Builder body;

    public RequestClient(final int tag, final String url, final Map headers) {
        this.body = null;
        this.tag = tag;
        this.url = url;
        this.headers = (Map<String, String>)headers;
        this.extraHeaders = (Map<String, String>)new HashMap();
    }

    public ApiResponse execute() throws IOException {
        final Request.Builder builder = new Request.Builder();
        CacheControl cacheControl = CacheControl.FORCE_NETWORK;
        final String headerName = "Cache-Control";
        final String cacheValue = cacheControl.toString();
        boolean isEmpty = false;
        // Same rule as OkHttp's cacheControl helper: an empty directive removes the header,
        // anything else sets it.
        if (cacheValue.length() == 0) {
            isEmpty = true;
        }

        if (isEmpty) {
            builder.removeHeader(headerName);
        }
        else {
            builder.header(headerName, cacheValue);
        }

        // HttpUrl.get throws IllegalArgumentException when url is not a well-formed http or https
        // URL.
        final HttpUrl.Builder urlBuilder = HttpUrl.get(this.url).newBuilder();
        final Iterator<Entry<String, String>> iterator = this.headers.entrySet().iterator();
        while (iterator.hasNext()) {
            final Entry<String, String> entry = iterator.next();
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }

        builder.url(urlBuilder.build());
        final Iterator<Entry<String, String>> iterator2 = this.extraHeaders.entrySet().iterator();
        while (iterator2.hasNext()) {
            final Entry<String, String> entry2 = iterator2.next();
            builder.header(entry2.getKey(), entry2.getValue());
        }

        final MultipartBody.Builder body = this.body;
        MultipartBody multipart;
        if (body == null) {
            multipart = null;
        }
        else {
            multipart = body.build();
        }

        // With no form parts the body is null, which OkHttp rejects for methods that require a
        // body, such as POST.
        builder.method(FeedMapper.name(tag), multipart);
        // Blocks the calling thread until the response arrives or the timeout ends; network and
        // timeout failures surface as IOException.
        final Response response = RequestClient.defaultConfig.newCall(builder.build()).execute();
        final ResponseBody responseBody = response.body();
        // string() reads the whole body into memory and closes it, so the body can't be read
        // again.
        final String bodyText = responseBody != null ? responseBody.string() : null;
        return new ApiResponse(response.code(), bodyText, response.headers());
    }

    public RequestClient addFile(final String name, final String fileName, final String contentType, final File file) {
        // MediaType.get throws IllegalArgumentException for a malformed content type, before any
        // part is added.
        MediaType mediaType = MediaType.get(contentType);
        Intrinsics.checkNotNullParameter(file, "file");
        RequestBody fileBody = RequestBody.create(file, mediaType);
        // Created on first use and shared with addHeader, so parts from both methods go into one
        // form in the order they were added.
        if (this.body == null) {
            this.body = new MultipartBody.Builder();
            this.body.setType(MultipartBody.FORM);
        }

        Intrinsics.checkNotNullParameter(name, "name");
        this.body.addPart(MultipartBody.Part.createFormData(name, fileName, fileBody));
        return this;
    }

    // Adds a form-data part holding the given string value.
    public RequestClient addHeader(final String name, final String value) {
        if (this.body == null) {
            this.body = new MultipartBody.Builder();
            this.body.setType(MultipartBody.FORM);
        }

        final MultipartBody.Builder body = this.body;
        Objects.requireNonNull(body);
        Intrinsics.checkNotNullParameter(value, "value");
        final byte[] bytes = value.getBytes(kotlin.text.Charsets.UTF_8);
        final int length = bytes.length;
        Util.checkOffsetAndCount(bytes.length, 0, length);
        // No file name and no media type are given, so the part carries no filename and no
        // Content-Type.
        body.addPart(MultipartBody.Part.createFormData(name, null, RequestBody.create(bytes, null, 0, length)));
        return this;
    }
}
