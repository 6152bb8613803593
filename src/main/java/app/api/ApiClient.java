/*
 * Builds one shared HTTP client for the app and exposes the Retrofit implementation of ApiService
 * through its api field. Callers get it from the static create method, which goes through
 * Companion.create. The constructor sets 30-second connect, read and write timeouts, adds the
 * user-agent and logging interceptors, picks the base URL and builds the service proxy.
 */
package app.api;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.TimeUnit;


public final class ApiClient {
    public static ApiClient instance;
    public static final Object lock = new Object();

    public final ApiService api;

    public static final Companion Companion = new Companion();

    /** One client for the app, made on first use. */
    public static final class Companion {
        /**
         * Reads instance once without locking. Only when it is null does it lock and read again,
         * so a caller that waited on the lock reuses the client another thread just stored instead
         * of building a second one.
         */
        public final ApiClient create() {
            ApiClient client = instance;
            if (client == null) {
                synchronized (lock) {
                    client = instance;
                    if (client == null) {
                        client = new ApiClient();
                        instance = client;
                    }
                }
            }
            return client;
        }
    }

    public static ApiClient create() {
        return Companion.create();
    }

    public ApiClient() {
        TimeUnit timeUnit = TimeUnit.SECONDS;

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(30, timeUnit);
        httpClientBuilder.readTimeout(30, timeUnit);
        httpClientBuilder.writeTimeout(30, timeUnit);

        Interceptor userAgentInterceptor = new UserAgentInterceptor();
        httpClientBuilder.addInterceptor(userAgentInterceptor);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClientBuilder.addInterceptor(loggingInterceptor);

        OkHttpClient httpClient = httpClientBuilder.build();

        // The base URL can be pointed elsewhere (e.g. a local server) with -Dapi.base.url=... or API_BASE_URL.
        String baseUrl = System.getProperty("api.base.url", System.getenv().getOrDefault("API_BASE_URL", "https://api.service.example/"));

        // Retrofit requires the base URL to end with a slash. ScalarsConverterFactory turns each
        // response body into the String that every ApiService method returns.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(httpClient).addConverterFactory(ScalarsConverterFactory.create()).build();

        this.api = retrofit.create(ApiService.class);
    }
}
