/*
 * Supplies the App instance by calling AppModule.provideApplicationContext() on every get() and
 * turning a null result into a NullPointerException.
 */
package cn.calterio.driver.di.module;

import cn.calterio.driver.app.App;

import dagger.internal.Factory;

public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    // Nothing is cached here: each get() calls the module again, so a caller wanting one shared
    // instance must wrap this factory in a scoped provider.
    App app = module.provideApplicationContext();
    if (app == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return app;
  }

  public static Factory<App> create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }
}
