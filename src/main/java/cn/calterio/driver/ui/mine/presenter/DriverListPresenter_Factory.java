/*
 * Dagger factory for DriverListPresenter. get() obtains a DataManager from its provider,
 * constructs the presenter with it and then applies the members injector. A new presenter is made
 * on each call, so its page counter starts fresh at 1.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public final class DriverListPresenter_Factory implements Factory<DriverListPresenter> {
    private final MembersInjector<DriverListPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public DriverListPresenter_Factory(MembersInjector<DriverListPresenter> membersInjector,
                                       Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DriverListPresenter get() {
        DriverListPresenter presenter = new DriverListPresenter(mDataManagerProvider.get());
        // Members are injected only after the constructor has stored the DataManager.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static entry point that keeps both providers for later use by get().
     */
    public static Factory<DriverListPresenter> create(
        MembersInjector<DriverListPresenter> membersInjector,
        Provider<DataManager> mDataManagerProvider) {
        return new DriverListPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
