/*
 * Supplies DeleteRoute instances with the same steps as the other use-case factories. The
 * repository comes from its provider when get is called, goes into the constructor, and the
 * members injector then runs on the result.
 */
package com.david.worldtourist.itemsmap.domain.usecase;

import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteRoute_Factory implements Factory<DeleteRoute> {
  private final MembersInjector<DeleteRoute> deleteRouteMembersInjector;
  private final Provider<ItemsMapRepository> repositoryProvider;

  public DeleteRoute_Factory(
      MembersInjector<DeleteRoute> deleteRouteMembersInjector,
      Provider<ItemsMapRepository> repositoryProvider) {
    assert deleteRouteMembersInjector != null;
    this.deleteRouteMembersInjector = deleteRouteMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteRoute get() {
    // Constructor injection happens first and field injection second, so fields are filled only
    // after the object holds its repository. The call returns that same object.
    return MembersInjectors.injectMembers(
        deleteRouteMembersInjector, new DeleteRoute(repositoryProvider.get()));
  }

  public static Factory<DeleteRoute> create(
      MembersInjector<DeleteRoute> deleteRouteMembersInjector,
      Provider<ItemsMapRepository> repositoryProvider) {
    return new DeleteRoute_Factory(deleteRouteMembersInjector, repositoryProvider);
  }
}
