/*
 * Adds a fixed User-Agent header to each request by copying it, appending the header with
 * addHeader, and passing the copy on.
 */
package app.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws java.io.IOException {
        final Request.Builder newBuilder = chain.request().newBuilder();
        newBuilder.addHeader("User-Agent", "SampleApp/1.0.0.0 Android");
        return chain.proceed(newBuilder.build());
    }
}
