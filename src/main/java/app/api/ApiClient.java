package app.api;

import client.Retrofit;
import client.UrlBuilder;

import logging.LoggingInterceptor;

import service.BuiltInConverters;
import service.CallAdapterFactory;
import service.CompletableFutureCallAdapterFactory;
import service.DefaultCallAdapterFactory;
import service.OptionalConverterFactory;
import service.Platform;
import service.ServiceHandler;

import converter.ConverterFactory;

import sync.Lock;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import net.HttpClient;
import net.HttpClientBuilder;
import net.HttpUrl;
import net.Interceptor;

import util.Timeouts;

public final class ApiClient {
    public static ApiClient instance;
    public static final Lock lock = new Lock();

    public final ApiService api;

    public ApiClient() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        TimeUnit timeUnit = TimeUnit.SECONDS;

        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        httpClientBuilder.connectTimeout = Timeouts.checkDuration(timeUnit);
        httpClientBuilder.readTimeout = Timeouts.checkDuration(timeUnit);
        httpClientBuilder.writeTimeout = Timeouts.checkDuration(timeUnit);

        Interceptor userAgentInterceptor = new UserAgentInterceptor();
        httpClientBuilder.interceptors.add(userAgentInterceptor);

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.level = 1;
        httpClientBuilder.interceptors.add(loggingInterceptor);

        HttpClient httpClient = new HttpClient(httpClientBuilder);

        Platform platform = Platform.PLATFORM;
        List converterFactories = new ArrayList();
        List callAdapterFactories = new ArrayList();

        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.setUrl((HttpUrl) null, "https://api.service.example/");
        HttpUrl baseUrl = urlBuilder.build();

        // Endpoint paths are resolved relative to the base URL, so it has to end in a slash.
        if (!"".equals(baseUrl.pathSegments.get(baseUrl.pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        converterFactories.add(new ConverterFactory());

        Executor callbackExecutor = platform.defaultCallbackExecutor();

        int size = converterFactories.size();
        ArrayList allCallAdapterFactories = new ArrayList(callAdapterFactories);
        DefaultCallAdapterFactory executorCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
        allCallAdapterFactories.addAll(platform.hasJava8Types ? Arrays.asList(new CallAdapterFactory[]{CompletableFutureCallAdapterFactory.INSTANCE, executorCallAdapterFactory}) : Collections.singletonList(executorCallAdapterFactory));
        ArrayList allConverterFactories = new ArrayList(size + 1 + (platform.hasJava8Types ? 1 : 0));
        BuiltInConverters builtInConverters = new BuiltInConverters();
        builtInConverters.checkForKotlinUnit = true;
        allConverterFactories.add(builtInConverters);
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());

        Retrofit retrofit = new Retrofit(httpClient, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories));

        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }

        // Reject generic service interfaces, including any interface they extend.
        ArrayDeque pending = new ArrayDeque(1);
        pending.add(ApiService.class);

        while (!pending.isEmpty()) {
            Class cls = (Class) pending.removeFirst();

            if (cls.getTypeParameters().length != 0) {
                StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                sb.append(cls.getName());

                if (cls != ApiService.class) {
                    sb.append(" which is an interface of ");
                    sb.append(ApiService.class.getName());
                }

                throw new IllegalArgumentException(sb.toString());
            }

            Collections.addAll(pending, cls.getInterfaces());
        }

        if (retrofit.validateEagerly) {
            Platform servicePlatform = Platform.PLATFORM;

            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(servicePlatform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }

        this.api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new ServiceHandler(retrofit));
    }
}
