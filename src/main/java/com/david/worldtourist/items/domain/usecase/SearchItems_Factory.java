/*
 * Builds SearchItems with its no-argument constructor and then runs the members injector on it.
 * Any dependencies it has therefore arrive through injected members, not constructor arguments.
 */
package com.david.worldtourist.items.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchItems_Factory implements Factory<SearchItems> {
  private final MembersInjector<SearchItems> searchItemsMembersInjector;

  public SearchItems_Factory(MembersInjector<SearchItems> searchItemsMembersInjector) {
    assert searchItemsMembersInjector != null;
    this.searchItemsMembersInjector = searchItemsMembersInjector;
  }

  @Override
  public SearchItems get() {
    return MembersInjectors.injectMembers(searchItemsMembersInjector, new SearchItems());
  }

  public static Factory<SearchItems> create(
      MembersInjector<SearchItems> searchItemsMembersInjector) {
    return new SearchItems_Factory(searchItemsMembersInjector);
  }
}
