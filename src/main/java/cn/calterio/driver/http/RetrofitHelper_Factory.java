/*
 * Supplies RetrofitHelper instances for Dagger: get() fetches a StrategyApis from the provider and
 * builds a new RetrofitHelper on every call with no caching, leaving scoping to the component;
 * create is a static shortcut to the constructor.
 */
package cn.calterio.driver.http;

import cn.calterio.driver.http.api.StrategyApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
    private final Provider<StrategyApis> strategyApiServiceProvider;

    public RetrofitHelper_Factory(Provider<StrategyApis> strategyApiServiceProvider) {
        this.strategyApiServiceProvider = strategyApiServiceProvider;
    }

    @Override
    public RetrofitHelper get() {
        return new RetrofitHelper(strategyApiServiceProvider.get());
    }

    public static Factory<RetrofitHelper> create(
            Provider<StrategyApis> strategyApiServiceProvider) {
        return new RetrofitHelper_Factory(strategyApiServiceProvider);
    }
}
