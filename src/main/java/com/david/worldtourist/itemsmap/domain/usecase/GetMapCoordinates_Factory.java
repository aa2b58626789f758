/*
 * Supplies GetMapCoordinates instances for dependency injection. It pulls an ItemsMapRepository
 * from its provider, passes it to the constructor, and then runs the members injector on the new
 * object. Both collaborators are fixed at construction and never reassigned.
 */
package com.david.worldtourist.itemsmap.domain.usecase;

import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMapCoordinates_Factory implements Factory<GetMapCoordinates> {
  private final MembersInjector<GetMapCoordinates> getMapCoordinatesMembersInjector;
  private final Provider<ItemsMapRepository> repositoryProvider;

  public GetMapCoordinates_Factory(
      MembersInjector<GetMapCoordinates> getMapCoordinatesMembersInjector,
      Provider<ItemsMapRepository> repositoryProvider) {
    // These checks depend on JVM assertions being enabled. They give no runtime guarantee that the
    // fields are non-null.
    assert getMapCoordinatesMembersInjector != null;
    this.getMapCoordinatesMembersInjector = getMapCoordinatesMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMapCoordinates get() {
    return MembersInjectors.injectMembers(
        getMapCoordinatesMembersInjector,
        new GetMapCoordinates(repositoryProvider.get()));
  }

  public static Factory<GetMapCoordinates> create(
      MembersInjector<GetMapCoordinates> getMapCoordinatesMembersInjector,
      Provider<ItemsMapRepository> repositoryProvider) {
    return new GetMapCoordinates_Factory(getMapCoordinatesMembersInjector, repositoryProvider);
  }
}
