package com.david.worldtourist.common.di.qualifiers;

import javax.inject.Qualifier;

/**
 * Define a qualifier for remote data source.
 */
@Qualifier
public @interface Remote {
}
