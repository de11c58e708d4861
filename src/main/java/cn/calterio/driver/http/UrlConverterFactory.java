/*
 * Retrofit converter factory backed by one Gson instance that can also read and write Void. For
 * each response type it builds a UrlResponseBodyConverter and passes it the full endpoint URL,
 * rebuilt from the base URL and the method's @GET or @POST path. Request bodies get a JSON
 * converter for the parameter type.
 */
package cn.calterio.driver.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 响应交给UrlResponseBodyConverter（日志中带接口地址），请求体交给UrlRequestBodyConverter
 */
public class UrlConverterFactory extends Converter.Factory {

    /**
     * Void data carries nothing: it is skipped and read as null.
     */
    private static final TypeAdapter<Void> VOID_ADAPTER = new TypeAdapter<Void>() {
        @Override
        public void write(JsonWriter out, Void value) throws IOException {
            out.nullValue();
        }

        @Override
        public Void read(JsonReader in) throws IOException {
            in.skipValue();
            return null;
        }
    };

    private final Gson gson;

    private UrlConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static UrlConverterFactory create() {
        // Registering VOID_ADAPTER lets service methods declare Void and still consume the
        // response body.
        return new UrlConverterFactory(new GsonBuilder().registerTypeAdapter(Void.class, VOID_ADAPTER).create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        UrlResponseBodyConverter<?> converter = new UrlResponseBodyConverter<>(gson, adapter);
        // The URL is given at creation time, so each converter knows the one endpoint it serves.
        converter.doRequest(retrofit.baseUrl() + relativeUrl(annotations));
        return converter;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new UrlRequestBodyConverter<>(gson.getAdapter(TypeToken.get(type)));
    }

    private static String relativeUrl(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof GET) {
                return ((GET) annotation).value();
            }
            if (annotation instanceof POST) {
                return ((POST) annotation).value();
            }
        }
        return "";
    }
}
