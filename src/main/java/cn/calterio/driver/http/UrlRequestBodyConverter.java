/*
 * Serializes request parameters to a UTF-8 JSON RequestBody, using the adapter that
 * UrlConverterFactory picked for the parameter type.
 */
package cn.calterio.driver.http;

import com.google.gson.TypeAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 请求体转为JSON
 */
public class UrlRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final TypeAdapter<T> adapter;

    UrlRequestBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) {
        // The whole value is written to a String before the body is created.
        return RequestBody.create(MEDIA_TYPE, adapter.toJson(value));
    }

    /**
     * 接收请求地址，UrlConverterFactory在建立响应转换器时把接口地址交给它
     */
    public interface UrlListener {
        void doRequest(String url);
    }
}
