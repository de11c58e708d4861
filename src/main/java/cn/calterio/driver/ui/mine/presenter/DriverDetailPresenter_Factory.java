/*
 * Dagger factory for DriverDetailPresenter. get() pulls a DataManager from mDataManagerProvider,
 * passes it to the package-private constructor and runs the members injector on the result. Every
 * call yields a separate presenter.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public final class DriverDetailPresenter_Factory implements Factory<DriverDetailPresenter> {
    private final MembersInjector<DriverDetailPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public DriverDetailPresenter_Factory(MembersInjector<DriverDetailPresenter> membersInjector,
                                         Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DriverDetailPresenter get() {
        DriverDetailPresenter presenter = new DriverDetailPresenter(mDataManagerProvider.get());
        // Any injected members are filled in here, after the constructor has already stored the
        // DataManager.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static way to build the factory from its two providers; nothing is resolved until get()
     * runs.
     */
    public static Factory<DriverDetailPresenter> create(
        MembersInjector<DriverDetailPresenter> membersInjector,
        Provider<DataManager> mDataManagerProvider) {
        return new DriverDetailPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
