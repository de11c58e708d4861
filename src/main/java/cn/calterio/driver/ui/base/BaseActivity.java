/*
 * Gives MVP screens a shared lifecycle. onCreate sets the layout, binds views with ButterKnife,
 * registers the activity with App, lets the subclass inject its presenter and then attaches it,
 * wires an optional back button, subscribes to RxBus, and only then calls initUI and
 * initEventAndData; onDestroy undoes these steps. The BaseView methods show errors as toasts and
 * use one lazily created ProgressDialog for loading.
 */
package cn.calterio.driver.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.calterio.driver.R;
import cn.calterio.driver.app.App;
import cn.calterio.driver.component.RxBus;
import cn.calterio.driver.di.component.ActivityComponent;
import cn.calterio.driver.di.component.DaggerActivityComponent;
import cn.calterio.driver.di.module.ActivityModule;
import cn.calterio.driver.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * MVP activity基类：注入并绑定Presenter，绑定控件，接收RxBus事件
 */
public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity
        implements BaseView, RxBus.OnEventListener {

    /**
     * Filled by the subclass's initInject through the Dagger component; if a subclass injects
     * nothing it stays null, and both onCreate and onDestroy check for that.
     */
    @Inject
    protected T mPresenter;

    private Unbinder mUnBinder;
    private Disposable mEventDisposable;
    private ProgressDialog mLoadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        // Has to come before the null check and attachView below, because mPresenter is only
        // filled in by this injection.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Layouts without an iv_back view get no back handler; subclasses override toolbarBack to
        // change what the back view does.
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(v -> toolbarBack());
        }
        // Subscribed before initUI and initEventAndData, so events posted during setup already
        // reach onEventAccept; the disposable is released in onDestroy.
        mEventDisposable = RxBus.get().subscribe(this);
        initUI();
        initEventAndData();
    }

    /**
     * Builds a new component on every call from the app-wide component and an ActivityModule for
     * this activity; subclasses call it inside initInject.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * 设置标题栏文字
     */
    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    protected void toolbarBack() {
        finish();
    }

    public void initUI() {
    }

    @Override
    public void onEventAccept(int code, Object eventObject) {
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showMsg(msg);
    }

    @Override
    public void showLoading() {
        // Created once and reused, so repeated showLoading calls share one dialog and a single
        // hideLoading dismisses it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before teardown so it is not left attached to the destroyed
        // window.
        hideLoading();
        RxBus.get().release(mEventDisposable);
        if (mPresenter != null) {
            // When the presenter is an RxPresenter, detachView also clears its pending
            // subscriptions, so request callbacks no longer reach this activity.
            mPresenter.detachView();
        }
        mUnBinder.unbind();
        App.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initEventAndData();
}
