/*
 * Base subscriber that ties the end of a request to a BaseView. Both completion and error hide the
 * loading indicator. An RxUtil.ApiException shows its own message, and every other Throwable shows
 * a fixed network-error text. onNext does nothing here, so subclasses override it to use each
 * result.
 */
package cn.calterio.driver.widget.rx;

import cn.calterio.driver.ui.base.BaseView;
import cn.calterio.driver.util.RxUtil;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * 统一的请求订阅者：结束时关闭加载框，服务器的错误信息和网络错误交给showErrorMsg
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private final BaseView mView;

    protected CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        mView.hideLoading();
        if (e instanceof RxUtil.ApiException) {
            mView.showErrorMsg(e.getMessage());
        } else {
            mView.showErrorMsg("网络异常，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
        mView.hideLoading();
    }
}
