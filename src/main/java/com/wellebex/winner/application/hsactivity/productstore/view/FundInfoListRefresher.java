package com.wellebex.winner.application.hsactivity.productstore.view;

/**
 * Shows a page of fund information titles on the detail list. One record more than a page was
 * asked for, so a longer reply means there is a next page.
 */
final class FundInfoListRefresher implements Runnable {

    FundInfoListRefresher(FundDetailHandler handler) {
        this.handler = handler;
    }

    public final void run() {
        FundDetailView view = handler.view;
        view.hasNextPage = view.indexQuery.getRecordCount() > view.pageSize;
        view.detailList.setAdapter(view.infoAdapter);
    }

    final FundDetailHandler handler;
}
