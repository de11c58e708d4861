/*
 * Dagger factory for SettingPresenter. get() constructs the presenter with the provider's
 * DataManager and then applies member injection. Nothing is cached, so repeated calls return
 * separate objects.
 */
package cn.calterio.driver.ui.mine.presenter;

import cn.calterio.driver.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @packageName： cn.calterio.driver.ui.mine.presenter
 */
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
    private final MembersInjector<SettingPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public SettingPresenter_Factory(MembersInjector<SettingPresenter> membersInjector,
                                    Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public SettingPresenter get() {
        SettingPresenter presenter = new SettingPresenter(mDataManagerProvider.get());
        // Injected members are set only after the constructor has stored the DataManager.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static builder that captures the two providers; get() does the actual construction.
     */
    public static Factory<SettingPresenter> create(
        MembersInjector<SettingPresenter> membersInjector,
        Provider<DataManager> mDataManagerProvider) {
        return new SettingPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
