/*
 * Dagger factory for FeedBackPresenter. get() passes the DataManager from mDataManagerProvider to
 * the constructor, then runs the members injector on the new object. Each call returns its own
 * presenter instance.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
    private final MembersInjector<FeedBackPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public FeedBackPresenter_Factory(MembersInjector<FeedBackPresenter> membersInjector,
                                     Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public FeedBackPresenter get() {
        FeedBackPresenter presenter = new FeedBackPresenter(mDataManagerProvider.get());
        // Member injection follows construction, so the DataManager is already set when injected
        // members are filled in.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static way to create the factory; it stores the providers and does no work until get().
     */
    public static Factory<FeedBackPresenter> create(
        MembersInjector<FeedBackPresenter> membersInjector,
        Provider<DataManager> mDataManagerProvider) {
        return new FeedBackPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
