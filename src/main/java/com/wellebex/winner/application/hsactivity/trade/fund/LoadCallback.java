/*
 * A one-method callback interface; implementers put the work to be run in execute.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

public abstract interface LoadCallback
{
  public abstract void execute();
}
