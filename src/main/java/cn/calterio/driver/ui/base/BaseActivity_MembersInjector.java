/*
 * Dagger member injection for BaseActivity, used when a component injects an activity subclass. It
 * writes mPresenter directly, so that field has to stay visible to this package and cannot be made
 * private.
 */
package cn.calterio.driver.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity.mPresenter from the presenter provider, after the supertype injector.
 */
public final class BaseActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseActivity<T>> {
  private final MembersInjector<? super BaseActivity<T>> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(
      MembersInjector<? super BaseActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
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

  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(
      MembersInjector<? super BaseActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
