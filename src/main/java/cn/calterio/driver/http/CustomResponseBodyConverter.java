/*
 * Retrofit converter that reads the whole body as text, logs it and adjusts its JSON envelope
 * before Gson's adapter builds T. A non-success code drops the data field, and a success with
 * neither data nor rows gets an empty data object. A body that is not a JSON object goes to the
 * adapter unchanged.
 */
package cn.calterio.driver.http;

import cn.calterio.driver.util.LogUtil;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class CustomResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        InputStream inputStream = value.byteStream();
        String response = convertStreamToString(inputStream);
        try {
            LogUtil.i("st_http newResponse:" + response);
            JSONObject jsonObject = new JSONObject(response);
            // optInt gives 0 when code is missing or not a number, so such a body counts as a
            // failure and loses its data field.
            int code = jsonObject.optInt("code");
            if (code != HttpCode.SUCCESS) {
                jsonObject.remove("data");
            }

            // A successful response without data or rows gets an empty data object
            if (jsonObject.optInt("code") == HttpCode.SUCCESS && jsonObject.opt("data") == null && jsonObject.opt("rows") == null) {
                jsonObject.put("data", new JSONObject());
            }
            // The adapter parses this rebuilt text, so T sees the adjusted envelope and not the
            // raw body.
            return readResponse(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when the text does not parse as a JSON object, for example a top-level
            // array.
            return readResponse(response);
        } finally {
            // The body is closed on every way out of the try, including when the adapter throws.
            value.close();
        }
    }

    private T readResponse(String response) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(new StringReader(response));
        return adapter.read(jsonReader);
    }

    private String convertStreamToString(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so a \n is added after every line, the last one
                // too; a body using \r\n comes out with plain \n.
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            throw e;
        } finally {
            try {
                // A failed close is only printed, so text that was already read is still returned.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
