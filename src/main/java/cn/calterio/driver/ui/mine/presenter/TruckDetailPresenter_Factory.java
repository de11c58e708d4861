/*
 * Dagger factory for TruckDetailPresenter. get() passes a DataManager from mDataManagerProvider to
 * the constructor and then runs the members injector on the result. Every call creates a new
 * presenter, since no instance is kept.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public final class TruckDetailPresenter_Factory implements Factory<TruckDetailPresenter> {
    private final MembersInjector<TruckDetailPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public TruckDetailPresenter_Factory(MembersInjector<TruckDetailPresenter> membersInjector,
                                        Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public TruckDetailPresenter get() {
        TruckDetailPresenter presenter = new TruckDetailPresenter(mDataManagerProvider.get());
        // Member injection happens after the constructor, so the DataManager is already in place.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static entry point that only saves the providers; construction waits for get().
     */
    public static Factory<TruckDetailPresenter> create(
        MembersInjector<TruckDetailPresenter> membersInjector,
        Provider<DataManager> mDataManagerProvider) {
        return new TruckDetailPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
