/*
 * Builds the content backend's Retrofit services: a proxy that picks a service by the base URL at
 * each call, and the Retrofit setup shared by every service. Retrofit hands each call to a custom
 * call adapter and reads bodies with the given Gson. A method returning an app.task.Task runs the
 * request on a background thread; any other method runs it at once on the calling thread and
 * returns the decoded body. A non-2xx answer turns into an IOException naming the URL and status
 * code.
 */
package co.sylavik.app.data.source.remote.content;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import app.task.Task2;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Builds the ContentService with Retrofit against the content backend's base URL (the content
 * config's URLs are resolved against it). Bodies are read as JSON; a task answer runs its call in
 * the background, any other answer is the body, read on the calling thread (as ContentService
 * documents).
 */
public final class ContentServiceFactory {
    /**
     * Holds static factory methods only, so it is never instantiated.
     */
    private ContentServiceFactory() {
    }

    /**
     * The service over the backend URL the setting names when a call is made (the URL may be set
     * after the service is built); one Retrofit service a URL.
     */
    public static ContentService create(Supplier<String> baseUrl, OkHttpClient client, Gson gson) {
        // Caches one Retrofit service per distinct base URL for the life of this proxy.
        // ConcurrentHashMap rejects null keys, so a supplier that yields null makes
        // computeIfAbsent throw NullPointerException.
        Map<String, ContentService> services = new ConcurrentHashMap<>();
        return (ContentService) Proxy.newProxyInstance(ContentService.class.getClassLoader(),
                new Class<?>[] {ContentService.class}, (proxy, method, args) -> {
                    // toString, equals and hashCode on the proxy go to the cache map, so they
                    // never read the URL setting.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(services, args);
                    }
                    ContentService service = services.computeIfAbsent(baseUrl.get(), url -> create(url, client, gson));
                    try {
                        return method.invoke(service, args);
                    } catch (InvocationTargetException e) {
                        // Rethrows the service's own exception, for example the
                        // UncheckedIOException from adapt, instead of the reflection wrapper
                        // around it.
                        throw e.getCause();
                    }
                });
    }

    /**
     * Builds a service fixed to one URL; the supplier-based proxy calls this once per new URL.
     */
    public static ContentService create(String baseUrl, OkHttpClient client, Gson gson) {
        return create(ContentService.class, baseUrl, client, gson);
    }

    /** Another of the backend's Retrofit services (the feedback's upload URLs), built the same way; bodies sent as JSON. */
    public static <T> T create(Class<T> service, String baseUrl, OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(new CallAdapter.Factory() {
                    @Override
                    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                        // Retrofit asks this factory about every interface method, so the adapter
                        // is chosen by each method's declared return type.
                        boolean task = app.task.Task.class.isAssignableFrom(getRawType(returnType));
                        // Retrofit must decode the body type, not the wrapper: for
                        // Task2<Map<String, Object>> that is Map<String, Object>, while a plain
                        // return type such as GarviDexJson is decoded as is.
                        Type bodyType = task ? getParameterUpperBound(0, (ParameterizedType) returnType) : returnType;
                        return new CallAdapter<Object, Object>() {
                            @Override
                            public Type responseType() {
                                return bodyType;
                            }

                            @Override
                            public Object adapt(Call<Object> call) {
                                if (task) {
                                    return Task2.callInBackground(() -> body(call));
                                }
                                // ContentService methods declare no checked exceptions, so an
                                // IOException from a synchronous call is wrapped as unchecked.
                                try {
                                    return body(call);
                                } catch (IOException e) {
                                    throw new java.io.UncheckedIOException(e);
                                }
                            }
                        };
                    }
                })
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                            Retrofit retrofit) {
                        return body -> {
                            try {
                                // The finally block closes the body even when Gson fails to parse
                                // it, so the connection is released either way.
                                return gson.fromJson(body.charStream(), type);
                            } finally {
                                body.close();
                            }
                        };
                    }

                    @Override
                    public Converter<?, okhttp3.RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                            Annotation[] methodAnnotations, Retrofit retrofit) {
                        // Request bodies are serialized with the same Gson and sent as UTF-8 JSON.
                        return value -> okhttp3.RequestBody.create(gson.toJson(value, type),
                                okhttp3.MediaType.get("application/json; charset=utf-8"));
                    }
                })
                .build()
                .create(service);
    }

    private static Object body(Call<Object> call) throws IOException {
        // Runs the request on the current thread, which is the background thread for task calls.
        Response<Object> response = call.execute();
        if (!response.isSuccessful()) {
            throw new IOException("Content request failed: " + call.request().url() + " (" + response.code() + ")");
        }
        // The body can still be null on success, for example when Retrofit gets a 204 answer.
        return response.body();
    }
}
