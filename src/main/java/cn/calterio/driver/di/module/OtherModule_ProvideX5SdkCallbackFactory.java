/*
 * Dagger factory that supplies the QbSdk.PreInitCallback built by
 * OtherModule.provideX5SdkCallback. It keeps no copy, so each get() returns whatever the module
 * returns at that moment.
 */
package cn.calterio.driver.di.module;

import com.tencent.smtt.sdk.QbSdk;

import dagger.internal.Factory;

public final class OtherModule_ProvideX5SdkCallbackFactory
    implements Factory<QbSdk.PreInitCallback> {
  private final OtherModule module;

  public OtherModule_ProvideX5SdkCallbackFactory(OtherModule module) {
    this.module = module;
  }

  @Override
  public QbSdk.PreInitCallback get() {
    // A null callback is rejected here rather than handed to the code that uses it.
    QbSdk.PreInitCallback provided = module.provideX5SdkCallback();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<QbSdk.PreInitCallback> create(OtherModule module) {
    return new OtherModule_ProvideX5SdkCallbackFactory(module);
  }
}
