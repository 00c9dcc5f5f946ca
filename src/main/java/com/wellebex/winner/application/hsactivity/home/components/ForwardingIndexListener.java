package com.wellebex.winner.application.hsactivity.home.components;

/**
 * Passes the tapped banner index on to the owning BannerComponent.
 */
final class ForwardingIndexListener implements IndexChangeListener
{
	final BannerComponent owner;

	ForwardingIndexListener(BannerComponent bannercomponent)
	{
		super();
		owner = bannercomponent;
	}

	@Override
	public final void onIndexChanged(int i)
	{
		BannerComponent.access$1100(owner, i);
	}
}
