/*
 * A javax.inject qualifier that marks a binding apart from others of the same type.
 */
package com.david.worldtourist.itemsdetail.di.qualifiers;

import javax.inject.Qualifier;

@Qualifier
public @interface Rating {
}
