/*
 * Holds the push server's host and port; the no-argument form leaves the address null and the port
 * at 12000.
 */
package com.mirovik.sdaccountkey.push.model;

import java.net.InetAddress;

public class ServerAddress {
  private InetAddress address = null;
  private int port = 12000;

  public ServerAddress() {

  }

  public ServerAddress(final InetAddress address, final int port) {
    this.address = address;
    this.port = port;
  }

  public InetAddress getAddress() {
    return address;
  }

  public int getPort() {
    return port;
  }
}
