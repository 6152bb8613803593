package app.api;

import chain.Chain;

import request.RequestBuilder;

import headers.HeaderBuilder;

import net.Interceptor;
import net.Response;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) {
        final RequestBuilder newBuilder = chain.request.newBuilder();
        ((HeaderBuilder) newBuilder.headers).add("User-Agent", "SampleApp/1.0.0.0 Android");
        return chain.proceed(newBuilder.build());
    }
}
