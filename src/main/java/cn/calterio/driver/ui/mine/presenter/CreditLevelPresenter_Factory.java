/*
 * Dagger factory for CreditLevelPresenter. get() takes a DataManager from the provider, passes it
 * to the constructor, then runs the members injector on the new object. No instance is cached, so
 * each call returns a new presenter.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public final class CreditLevelPresenter_Factory implements Factory<CreditLevelPresenter> {
    private final MembersInjector<CreditLevelPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public CreditLevelPresenter_Factory(MembersInjector<CreditLevelPresenter> membersInjector,
                                        Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public CreditLevelPresenter get() {
        CreditLevelPresenter presenter = new CreditLevelPresenter(mDataManagerProvider.get());
        // Member injection runs only after the constructor has returned, so injected fields or
        // methods are filled in after the DataManager is already set.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static entry point that wraps the two providers; it only stores them and builds nothing
     * until get() is called.
     */
    public static Factory<CreditLevelPresenter> create(
        MembersInjector<CreditLevelPresenter> membersInjector,
        Provider<DataManager> mDataManagerProvider) {
        return new CreditLevelPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
