/*
 * Detaches the adapter from the info view's list when run, which empties the list on screen until
 * a new adapter is set.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

final class ClearAdapterRunnable implements Runnable
{
    final InfoServiceResponseHandler handler;

    ClearAdapterRunnable(InfoServiceResponseHandler owner)
    {
        handler = owner;
    }

    @Override
    public final void run()
    {
        handler.outer.listView.setAdapter(null);
    }
}
