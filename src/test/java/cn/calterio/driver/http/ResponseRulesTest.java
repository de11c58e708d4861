/*
 * Feeds raw JSON bodies through the app's response converters and then through RxUtil.handleResult
 * into a CommonSubscriber. It records what a BaseView and the subscriber see. The first test runs
 * every case against both the factory converter and CustomResponseBodyConverter. The second test
 * uses only the factory converter. BEAN, LIST and VOID choose the shape each body is parsed into.
 */
package cn.calterio.driver.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cn.calterio.driver.http.response.StrategyHttpResponse;
import cn.calterio.driver.model.bean.BankInfoBean;
import cn.calterio.driver.ui.base.BaseView;
import cn.calterio.driver.util.RxUtil;
import cn.calterio.driver.widget.rx.CommonSubscriber;
import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The response rules every request rests on: the converters, RxUtil.handleResult and CommonSubscriber. */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {

    /**
     * Anonymous TypeToken subclasses keep the generic arguments, which a class literal would lose.
     */
    private static final Type BEAN = new TypeToken<StrategyHttpResponse<BankInfoBean>>() { }.getType();
    private static final Type LIST = new TypeToken<StrategyHttpResponse<List<BankInfoBean>>>() { }.getType();
    private static final Type VOID = new TypeToken<StrategyHttpResponse<Void>>() { }.getType();

    @Test
    public void convertersDropFailedDataAndGiveAnEmptySuccessAnObject() throws IOException {
        // false takes the converter from UrlConverterFactory, and true builds
        // CustomResponseBodyConverter directly. Both must follow the same rules.
        for (boolean custom : new boolean[]{false, true}) {
            StrategyHttpResponse<BankInfoBean> failed =
                    convert(custom, BEAN, "{\"code\":500,\"msg\":\"银行卡不存在\",\"data\":{\"bankName\":\"工商银行\"}}");
            // With a non-200 code the message is kept, but the data is dropped even though the
            // body carries it.
            assertNull(failed.getData());
            assertEquals("银行卡不存在", failed.getMsg());
            // No code at all is a failure too.
            StrategyHttpResponse<BankInfoBean> noCode = convert(custom, BEAN, "{\"data\":{\"bankName\":\"工商银行\"}}");
            assertNull(noCode.getData());

            StrategyHttpResponse<BankInfoBean> empty = convert(custom, BEAN, "{\"code\":200}");
            // A success without data still yields an object, only with empty fields.
            assertNull(empty.getData().getBankName());

            StrategyHttpResponse<List<BankInfoBean>> page =
                    convert(custom, LIST, "{\"code\":200,\"rows\":[{\"bankName\":\"工商银行\"}]}");
            // A list result arrives in rows, and data stays null.
            assertNull(page.getData());
            assertEquals("工商银行", page.getRows().get(0).getBankName());

            // A body that is not JSON throws IOException rather than returning a response.
            assertThrows(IOException.class, () -> convert(custom, BEAN, "<html>502 Bad Gateway</html>"));
        }
    }

    @Test
    public void resultsReachTheViewAsDataCompletionOrMessage() {
        // For a list, onNext receives the rows, and "next 1" is their size.
        assertEquals("[next 1, hide, complete]", run(LIST, "{\"code\":200,\"rows\":[{\"bankName\":\"工商银行\"}]}"));
        assertEquals("[next 工商银行, hide, complete]", run(BEAN, "{\"code\":200,\"data\":{\"bankName\":\"工商银行\"}}"));
        // A call without a body (Void) only completes.
        assertEquals("[hide, complete]", run(VOID, "{\"code\":200,\"msg\":\"操作成功\"}"));
        // A failure code ends in showErrorMsg with the server's message and no onNext.
        assertEquals("[hide, error 银行卡不存在]", run(VOID, "{\"code\":500,\"msg\":\"银行卡不存在\"}"));
        // The conversion IOException reaches the view as a fixed network message instead of the
        // raw error.
        assertEquals("[hide, error 网络异常，请稍后重试]", run(VOID, "<html>502 Bad Gateway</html>"));
    }

    /** A body through the app's converter, handleResult and a CommonSubscriber; returns what the view saw. */
    private static String run(Type type, String body) {
        List<String> seen = new ArrayList<>();
        BaseView view = new BaseView() {
            public void showErrorMsg(String msg) {
                seen.add("error " + msg);
            }

            public void showLoading() {
            }

            public void hideLoading() {
                seen.add("hide");
            }
        };
        // fromCallable turns the conversion IOException into onError, which is how the non-JSON
        // case reaches the subscriber.
        Flowable.fromCallable(() -> (StrategyHttpResponse<Object>) convert(false, type, body))
                .compose(RxUtil.handleResult())
                .subscribe(new CommonSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        seen.add("next " + (o instanceof List ? ((List<?>) o).size() : ((BankInfoBean) o).getBankName()));
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete runs first, which is why "hide" comes before "complete"
                        // in the expected lists.
                        super.onComplete();
                        seen.add("complete");
                    }
                });
        return seen.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(boolean custom, Type type, String body) throws IOException {
        Gson gson = new Gson();
        Converter<ResponseBody, ?> converter = custom
                ? new CustomResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)))
                : UrlConverterFactory.create().responseBodyConverter(type, new Annotation[0],
                        new Retrofit.Builder().baseUrl("http://127.0.0.1/").build());
        // The cast to T is unchecked, so each caller picks T to match the type it passes.
        return (T) converter.convert(ResponseBody.create(MediaType.get("application/json"), body));
    }
}
