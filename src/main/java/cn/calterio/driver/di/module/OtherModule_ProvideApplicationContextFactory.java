/*
 * Dagger factory that supplies an Android Context from OtherModule.provideApplicationContext. It
 * asks the module on every get() and turns a null answer into a NullPointerException.
 */
package cn.calterio.driver.di.module;

import android.content.Context;

import dagger.internal.Factory;

public final class OtherModule_ProvideApplicationContextFactory
    implements Factory<Context> {
  private final OtherModule module;

  public OtherModule_ProvideApplicationContextFactory(OtherModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The module chooses which Context comes back; this class only forwards it.
    Context provided = module.provideApplicationContext();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(OtherModule module) {
    return new OtherModule_ProvideApplicationContextFactory(module);
  }
}
