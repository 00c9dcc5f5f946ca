package com.wellebex.protocol;

public final class NamedSecurityKey extends SecurityKey
{
  private String name;

  public NamedSecurityKey()
  {
  }

  public NamedSecurityKey(String paramString, short paramShort)
  {
    super(paramString, paramShort);
  }

  public final void setName(String paramString) {
    this.name = paramString;
  }

  public final void assignMarket(short paramShort) {
    super.setMarket(paramShort);
  }

  public final void assignCode(String paramString) {
    super.setCode(paramString);
  }

  public final String getName() {
    return this.name;
  }

  public final SecurityKey getSecurityKey() {
    return this;
  }
}
