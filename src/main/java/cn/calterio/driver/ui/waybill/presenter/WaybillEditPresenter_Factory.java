/*
 * Supplies WaybillEditPresenter instances to Dagger: get() builds a presenter with a DataManager
 * taken from the provider, then runs member injection on it. Each get() call returns a new
 * presenter, and create() is the static entry point that wires the two providers in.
 */
package cn.calterio.driver.ui.waybill.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillEditPresenter_Factory implements
        Factory<WaybillEditPresenter> {
    private final MembersInjector<WaybillEditPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public WaybillEditPresenter_Factory(
            MembersInjector<WaybillEditPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public WaybillEditPresenter get() {
        // Constructor injection has to come first, since member injection needs an existing
        // instance to fill.
        WaybillEditPresenter instance =
                new WaybillEditPresenter(mDataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Only wraps the arguments; no presenter is built until get() is called.
     */
    public static Factory<WaybillEditPresenter> create(
            MembersInjector<WaybillEditPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new WaybillEditPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
