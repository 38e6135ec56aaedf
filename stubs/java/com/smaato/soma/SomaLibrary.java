/*
 * Stand-in for the Smaato ad service's SomaLibrary: it serves plain banners and takes no action
 * when one is selected. No ad network is reached.
 */
package com.smaato.soma;

public class SomaLibrary {

	public SomaLibrary(long publisherId, long applicationId) {
	}

	public BannerItem getBanner(long spaceId) throws SynchronizationException {
		return new BannerItem();
	}

	public void handleBannerAction(BannerItem banner) {
	}
}
