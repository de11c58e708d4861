/*
 * Dagger member injection for BaseFragment, used when a component injects a fragment subclass. It
 * writes mPresenter directly, so that field has to stay visible to this package and cannot be made
 * private.
 */
package cn.calterio.driver.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseFragment.mPresenter from the presenter provider, after the supertype injector.
 */
public final class BaseFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseFragment<T>> {
  private final MembersInjector<? super BaseFragment<T>> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public BaseFragment_MembersInjector(
      MembersInjector<? super BaseFragment<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // Rejects null before the supertype injector runs, so a null instance fails at once with a
    // clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first; mPresenter is then assigned from one provider.get()
    // call per injection.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(
      MembersInjector<? super BaseFragment<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseFragment_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
