/*
 * A SecurityKey that also carries a name. assignMarket and assignCode go through the parent
 * setters, so they re-encode the code while connected. getSecurityKey returns this same object.
 */
package com.wellebex.protocol;

public final class NamedSecurityKey extends SecurityKey
{
  private String name;

  public NamedSecurityKey()
  {
  }

  public NamedSecurityKey(String code, short market)
  {
    super(code, market);
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final void assignMarket(short market) {
    super.setMarket(market);
  }

  public final void assignCode(String code) {
    super.setCode(code);
  }

  public final String getName() {
    return this.name;
  }

  public final SecurityKey getSecurityKey() {
    return this;
  }
}
