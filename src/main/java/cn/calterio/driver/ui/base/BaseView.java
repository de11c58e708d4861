/*
 * Messages and loading state a presenter can push to its view.
 */
package cn.calterio.driver.ui.base;

/**
 * View层基类
 */
public interface BaseView {

    void showErrorMsg(String msg);

    void showLoading();

    void hideLoading();
}
