/*
 * Builds UserAuditPresenter instances for dependency injection. get takes a DataManager from its
 * provider, calls the constructor, and then lets the members injector fill any injected fields.
 */
package cn.calterio.driver.ui.login.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 依赖注入之工厂类
 */
public final class UserAuditPresenter_Factory implements Factory<UserAuditPresenter> {
    private final MembersInjector<UserAuditPresenter> membersInjector;

    private final Provider<DataManager> mDataManagerProvider;

    public UserAuditPresenter_Factory(MembersInjector<UserAuditPresenter> membersInjector, Provider<DataManager> mDataManagerProvider) {

        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    /**
     * 每次调用get()都会创建实例并注入成员。
     */
    @Override
    public UserAuditPresenter get() {
        UserAuditPresenter userAuditPresenter = new UserAuditPresenter(
                mDataManagerProvider.get()
        );
        // Runs after construction, so members are injected into a fully built presenter. Each get
        // call returns a new instance.
        membersInjector.injectMembers(userAuditPresenter);
        return userAuditPresenter;
    }

    //  静态工厂方法
    public static Factory<UserAuditPresenter> create(MembersInjector<UserAuditPresenter> membersInjector, Provider<DataManager> mDataManagerProvider) {
        // Equivalent to calling the constructor with the same two arguments.
        return new UserAuditPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
