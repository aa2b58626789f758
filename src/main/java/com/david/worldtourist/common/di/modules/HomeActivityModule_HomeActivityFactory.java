/*
 * Exposes HomeActivityModule's homeActivity method as a factory. Each get asks the module again
 * and turns a null result into an exception, so callers never receive a null activity.
 */
package com.david.worldtourist.common.di.modules;

import com.david.worldtourist.common.presentation.activity.HomeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeActivityModule_HomeActivityFactory implements Factory<HomeActivity> {
  private final HomeActivityModule module;

  /**
   * The module is checked for null only when assertions are enabled; create simply forwards to
   * this constructor.
   */
  public HomeActivityModule_HomeActivityFactory(HomeActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeActivity get() {  
    return Preconditions.checkNotNull(
        module.homeActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeActivity> create(HomeActivityModule module) {
    return new HomeActivityModule_HomeActivityFactory(module);
  }
}
