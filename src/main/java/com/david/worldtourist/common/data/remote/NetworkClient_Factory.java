/*
 * Supplies NetworkClient objects: create always returns the one shared factory, and each get
 * builds a new client.
 */
package com.david.worldtourist.common.data.remote;

import dagger.internal.Factory;

public final class NetworkClient_Factory implements Factory<NetworkClient> {
  private static final NetworkClient_Factory INSTANCE = new NetworkClient_Factory();

  @Override public NetworkClient get() {  
    return new NetworkClient();  }

  public static Factory<NetworkClient> create() {
    return INSTANCE;
  }
}
