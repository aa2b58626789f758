/*
 * Qualifier annotation that tells apart injected bindings sharing one type.
 */
package com.david.worldtourist.items.di.qualifiers;

import javax.inject.Qualifier;

@Qualifier
public @interface Places {
}
