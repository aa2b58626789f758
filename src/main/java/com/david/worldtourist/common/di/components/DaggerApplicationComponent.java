/*
 * Dagger component for the whole application. Its builder requires an ApplicationModule, and
 * initialize wraps the module's UseCaseHandler and Context factories in DoubleCheck providers, so
 * each getter returns one shared instance for the life of the component.
 */
package com.david.worldtourist.common.di.components;

import android.content.Context;

import com.david.worldtourist.common.di.modules.ApplicationModule;
import com.david.worldtourist.common.di.modules.ApplicationModule_ContextFactory;
import com.david.worldtourist.common.di.modules.ApplicationModule_UseCaseHandlerFactory;
import com.david.worldtourist.common.domain.UseCaseHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<UseCaseHandler> useCaseHandlerProvider;

  private Provider<Context> contextProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck creates the value lazily and caches it in a thread-safe way. The UseCaseHandler is
   * therefore built on its first request, not here, and every later call gets the same object.
   */
  private void initialize(final Builder builder) {
    this.useCaseHandlerProvider =
        DoubleCheck.provider(
            ApplicationModule_UseCaseHandlerFactory.create(builder.applicationModule));
    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
  }

  @Override
  public UseCaseHandler getUseCaseHandler() {
    return useCaseHandlerProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * Holds the module until build; the same builder can be reused, and each build creates a
   * separate component with its own cached instances.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // build fails with an IllegalStateException if applicationModule was never set; the setter
      // already rejects null.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
