package com.wellebex.winner.application.widget;

/**
 * One info column of the home info list, from the config "serviceNo-parentNo".
 */
final class InfoSource {
	final HomeInfoListView view;
	final String serviceNo;
	final String parentServiceNo;

	InfoSource(HomeInfoListView view, String serviceNo, String parentNo) {
		this.view = view;
		this.serviceNo = serviceNo;
		this.parentServiceNo = parentNo;
	}
}
