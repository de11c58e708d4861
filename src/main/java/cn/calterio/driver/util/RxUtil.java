package cn.calterio.driver.util;

import cn.calterio.driver.http.HttpCode;
import cn.calterio.driver.http.response.StrategyHttpResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * 统一线程处理：io线程执行，主线程回调
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 统一返回结果处理：code为200时发出data（分页列表为rows），没有数据时直接完成；否则以服务器的msg报错
     */
    public static <T> FlowableTransformer<StrategyHttpResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.getCode() != HttpCode.SUCCESS) {
                return Flowable.error(new ApiException(response.getMsg()));
            }
            T data = response.getData() != null ? response.getData() : response.getRows();
            return data == null ? Flowable.<T>empty() : Flowable.just(data);
        });
    }

    /**
     * 服务器返回的业务错误
     */
    public static class ApiException extends Exception {
        public ApiException(String msg) {
            super(msg);
        }
    }
}
