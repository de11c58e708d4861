/*
 * Dagger component for fragment-scoped injection. It depends on AppComponent for app bindings and
 * on FragmentModule for the hosting Activity. It offers one inject method for a general Fragment
 * and one for each of four specific fragment types.
 */
package cn.calterio.driver.di.component;

import android.app.Activity;
import android.app.Fragment;

import cn.calterio.driver.di.module.FragmentModule;
import cn.calterio.driver.di.scope.FragmentScope;
import cn.calterio.driver.ui.home.fragment.MineFragment;
import cn.calterio.driver.ui.home.fragment.PlanListFragment;
import cn.calterio.driver.ui.home.fragment.WaybillIndexFragment;
import cn.calterio.driver.ui.home.fragment.WaybillListFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    Activity getActivity();

    void inject(Fragment fragment);

    void inject(WaybillListFragment waybillListFragment);

    void inject(MineFragment mineFragment);

    void inject(PlanListFragment listFragment);

    void inject(WaybillIndexFragment waybillIndexFragment);
}
