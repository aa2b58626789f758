package com.david.worldtourist.common.di.qualifiers;

import javax.inject.Qualifier;

/**
 * Define a qualifier for local data source.
 */
@Qualifier
public @interface Local {
}
