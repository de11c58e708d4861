/*
 * Turns a raw response body into the target type T by reading it fully as text, normalising its
 * JSON, then running the Gson TypeAdapter. The url logged beside each response is whatever the
 * latest doRequest callback stored, so it is null until that callback has run. The body is closed
 * in convert's finally block whether parsing succeeds or fails.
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

public class UrlResponseBodyConverter<T> implements Converter<ResponseBody, T>, UrlRequestBodyConverter.UrlListener {

    private String url;
    private final Gson gson;
    private final TypeAdapter<T> adapter;


    UrlResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = convertStreamToString(value.byteStream());
        try {
            LogUtil.i("st_http : " + url + " : newResponse:" + response);
            JSONObject result = new JSONObject(response);
            // A code other than HttpCode.SUCCESS drops data, and a success with neither data nor
            // rows gets data = {}; optInt yields 0 when code is missing or not numeric. Example:
            // {"code":SUCCESS,"msg":"ok"} becomes {"code":SUCCESS,"msg":"ok","data":{}}, while an
            // explicit JSON null for data is kept, since opt returns JSONObject.NULL rather than
            // null.
            if (result.optInt("code") != HttpCode.SUCCESS) {
                result.remove("data");
            }
            if (result.optInt("code") == HttpCode.SUCCESS && result.opt("data") == null) {
                if (result.opt("rows") == null) {
                    result.put("data", new JSONObject());
                }
            }
            return readResponse(result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return readResponse(response);
        } finally {
            value.close();
        }
    }

    @Override
    public void doRequest(String url) {
        this.url = url;
    }


    private T readResponse(String json) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(new StringReader(json));
        return adapter.read(jsonReader);
    }


    /**
     * Reads line by line and appends a newline after each line, so CRLF endings become LF and any
     * non-empty result ends with a newline; decoding uses the platform default charset. A read
     * error is rethrown, while a close error is only printed.
     */
    private String convertStreamToString(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            throw e;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
