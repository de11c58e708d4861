/*
 * Adds presenter handling to SimpleFragment for MVP fragments: onViewCreated injects and attaches
 * the presenter before the parent binds views and calls initUI and initEventAndData, and
 * onDestroyView detaches it before the parent unbinds. Loading indicators go to the host activity,
 * which must implement BaseView.
 */
package cn.calterio.driver.ui.base;

import android.os.Bundle;
import android.view.View;

import cn.calterio.driver.app.App;
import cn.calterio.driver.di.component.DaggerFragmentComponent;
import cn.calterio.driver.di.component.FragmentComponent;
import cn.calterio.driver.di.module.FragmentModule;
import cn.calterio.driver.util.ToastUtil;

import javax.inject.Inject;

/**
 * MVP fragment基类：注入并绑定Presenter，加载框交给所在的activity
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    @Inject
    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initInject();
        // Unlike BaseActivity there is no null check here, so every subclass's initInject must set
        // mPresenter.
        mPresenter.attachView(this);
        // Runs after attaching, so initEventAndData, which the parent calls, can already use the
        // presenter.
        super.onViewCreated(view, savedInstanceState);
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showMsg(msg);
    }

    @Override
    public void showLoading() {
        ((BaseView) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((BaseView) getActivity()).hideLoading();
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }

    protected abstract void initInject();
}
