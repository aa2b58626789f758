/*
 * Exposes ApplicationModule's useCaseHandler method as a factory. Each get calls the module again
 * and throws if it returns null, so any caching is up to the module or whatever wraps this
 * factory.
 */
package com.david.worldtourist.common.di.modules;

import com.david.worldtourist.common.domain.UseCaseHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_UseCaseHandlerFactory implements Factory<UseCaseHandler> {
  private final ApplicationModule module;

  /**
   * The null check on module runs only with assertions enabled; otherwise a null fails on the
   * first get.
   */
  public ApplicationModule_UseCaseHandlerFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public UseCaseHandler get() {  
    return Preconditions.checkNotNull(
        module.useCaseHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCaseHandler> create(ApplicationModule module) {
    return new ApplicationModule_UseCaseHandlerFactory(module);
  }
}
