/*
 * Supplies CacheMapCoordinates instances for the Dagger graph. get asks the provider for an
 * ItemsMapRepository and hands it to the constructor, then lets the members injector fill any
 * injectable fields before returning. Each get call builds a new object.
 */
package com.david.worldtourist.itemsmap.domain.usecase;

import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheMapCoordinates_Factory implements Factory<CacheMapCoordinates> {
  private final MembersInjector<CacheMapCoordinates> cacheMapCoordinatesMembersInjector;
  private final Provider<ItemsMapRepository> repositoryProvider;

  public CacheMapCoordinates_Factory(
      MembersInjector<CacheMapCoordinates> cacheMapCoordinatesMembersInjector,
      Provider<ItemsMapRepository> repositoryProvider) {
    // These asserts run only when JVM assertions are enabled. Without them a null argument is
    // stored and fails later as a NullPointerException in get.
    assert cacheMapCoordinatesMembersInjector != null;
    this.cacheMapCoordinatesMembersInjector = cacheMapCoordinatesMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CacheMapCoordinates get() {
    return MembersInjectors.injectMembers(
        cacheMapCoordinatesMembersInjector,
        new CacheMapCoordinates(repositoryProvider.get()));
  }

  public static Factory<CacheMapCoordinates> create(
      MembersInjector<CacheMapCoordinates> cacheMapCoordinatesMembersInjector,
      Provider<ItemsMapRepository> repositoryProvider) {
    return new CacheMapCoordinates_Factory(cacheMapCoordinatesMembersInjector, repositoryProvider);
  }
}
