/*
 * attachView gives a presenter its view; detachView releases it.
 */
package cn.calterio.driver.ui.base;

/**
 * Presenter基类
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
