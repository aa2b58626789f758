/*
 * Exposes HomeActivityModule's navigator method as a factory. Each get calls the module afresh and
 * throws on null; DaggerActivityComponent wraps it in a cache so one navigator serves each
 * component.
 */
package com.david.worldtourist.common.di.modules;

import com.david.worldtourist.common.presentation.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityModule_NavigatorFactory implements Factory<Navigator> {
  private final HomeActivityModule module;

  /**
   * The null check is enforced only with assertions on; otherwise a null module fails at the first
   * get.
   */
  public HomeActivityModule_NavigatorFactory(HomeActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Navigator get() {  
    return Preconditions.checkNotNull(
        module.navigator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(HomeActivityModule module) {
    return new HomeActivityModule_NavigatorFactory(module);
  }
}
