package cn.calterio.driver.ui.base;

import cn.calterio.driver.http.response.StrategyHttpResponse;
import cn.calterio.driver.util.RxUtil;
import cn.calterio.driver.widget.rx.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基于Rx的Presenter封装，控制订阅的生命周期
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * showLoading shows the view's loading indicator; the request's subscriber hides it again.
     */
    protected void addSubscribe(boolean showLoading, Disposable disposable) {
        if (showLoading) {
            mView.showLoading();
        }
        mCompositeDisposable.add(disposable);
    }

    protected <D> void post(Flowable<StrategyHttpResponse<D>> flowable, CommonSubscriber<D> subscriber) {
        post(true, flowable, subscriber);
    }

    /**
     * Runs the request off the main thread; the subscriber gets the data (or just onComplete when
     * there is none) on the main thread, or the error.
     */
    protected <D> void post(boolean showLoading, Flowable<StrategyHttpResponse<D>> flowable, CommonSubscriber<D> subscriber) {
        addSubscribe(showLoading, flowable.compose(RxUtil.<StrategyHttpResponse<D>>rxSchedulerHelper())
                .compose(RxUtil.<D>handleResult())
                .subscribeWith(subscriber));
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        mCompositeDisposable.clear();
    }
}
