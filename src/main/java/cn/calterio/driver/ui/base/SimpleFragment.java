/*
 * Base fragment without a presenter. It inflates getLayoutId without attaching to the container,
 * binds views with ButterKnife once the view exists, subscribes to RxBus, and then calls initUI
 * and initEventAndData. onDestroyView releases the subscription and unbinds, so each view created
 * gets its own binding and subscription.
 */
package cn.calterio.driver.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.calterio.driver.component.RxBus;

import io.reactivex.disposables.Disposable;

/**
 * 无MVP的Fragment基类：加载布局，绑定控件，接收RxBus事件
 */
public abstract class SimpleFragment extends Fragment implements RxBus.OnEventListener {

    private Unbinder mUnBinder;
    private Disposable mEventDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        // Subscribed before initUI and initEventAndData, so events posted during setup already
        // reach onEventAccept.
        mEventDisposable = RxBus.get().subscribe(this);
        initUI();
        initEventAndData();
    }

    public void initUI() {
    }

    @Override
    public void onEventAccept(int code, Object eventObject) {
    }

    @Override
    public void onDestroyView() {
        // Runs at each view teardown to match the subscription made in onViewCreated, so a
        // fragment whose view is recreated subscribes again instead of keeping two subscriptions.
        RxBus.get().release(mEventDisposable);
        mUnBinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
