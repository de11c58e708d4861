/*
 * Dagger factory for DriverEditPresenter. get() builds the presenter with the DataManager supplied
 * by mDataManagerProvider and then hands it to the members injector. Because nothing is cached,
 * every call creates a new instance.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public final class DriverEditPresenter_Factory implements Factory<DriverEditPresenter> {
    private final MembersInjector<DriverEditPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public DriverEditPresenter_Factory(MembersInjector<DriverEditPresenter> membersInjector,
                                       Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DriverEditPresenter get() {
        DriverEditPresenter presenter = new DriverEditPresenter(mDataManagerProvider.get());
        // Injection of members happens strictly after construction, so the constructor cannot rely
        // on any member-injected values.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static builder that only captures the providers; resolution is deferred to get().
     */
    public static Factory<DriverEditPresenter> create(
        MembersInjector<DriverEditPresenter> membersInjector,
        Provider<DataManager> mDataManagerProvider) {
        return new DriverEditPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
