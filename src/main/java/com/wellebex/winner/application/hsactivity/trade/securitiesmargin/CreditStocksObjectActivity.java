/*
 * Lists stock objects page by page, with an optional stock-code search. onWellebexCreate shows the
 * search box when trade_margin_debt_code_query is "1" or "2", wires the button to
 * CreditStocksClickListener, and binds a MySoftKeyBoard to the code field. shouldRefreshOnResume
 * sends a StocksObjectRequest with either paging fields or the typed code, and fillTitleFields
 * adjusts column visibility after the base class fills the titles.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.api.core.data.packet.margin.StocksObjectRequest;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class CreditStocksObjectActivity extends TradePagingListActivity
{
  private Button codeSearchButton;
  /**
   * Created during field initialisation, then attached to the search button in onWellebexCreate.
   */
  private View.OnClickListener searchClickListener = new CreditStocksClickListener(this);
  private EditText searchEdit;

  /**
   * The base class fills the titles from the packet first, so updateColumnVisibility(4) runs on
   * the filled titles.
   */
  @Override
  public final void fillTitleFields(TableRow2 packet)
  {
    super.fillTitleFields(packet);
    updateColumnVisibility(4);
  }

  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    setContentView(com.wellebex.stockwinner.hazq.R.layout.trade_stocklist_activity_support_code_search);
    this.activityTitle = "1-21-9-3-4";
    this.listPosition = 716;
    super.onWellebexCreate(savedInstanceState);
    String codeQueryConfig = WinnerApplication.getInstance().getConfigStore().getString("trade_margin_debt_code_query");
    // The box stays hidden for any config value other than "1" or "2".
    if ((codeQueryConfig.equals("1")) || (codeQueryConfig.equals("2")))
      findViewById(com.wellebex.stockwinner.hazq.R.id.search_input).setVisibility(View.VISIBLE);
    this.codeSearchButton = ((Button)findViewById(com.wellebex.stockwinner.hazq.R.id.search_btn));
    this.codeSearchButton.setOnClickListener(this.searchClickListener);
    // The view with id startdateET is used as the stock-code field.
    this.searchEdit = ((EditText)findViewById(com.wellebex.stockwinner.hazq.R.id.startdateET));
    this.auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
    this.auxSoftKeyBoard.bindEditText(this.searchEdit);
  }

  @Override
  protected final boolean shouldRefreshOnResume()
  {
    // searchEdit is assigned only after super.onWellebexCreate returns, so this method needs that
    // assignment to have happened first.
    String stockCode = this.searchEdit.getText().toString();
    showProgressDialog();
    StocksObjectRequest request = new StocksObjectRequest();
    // A blank code gives a paged listing, while a typed code is sent alone with no paging fields.
    if (StringUtils.isBlank(stockCode))
      addPagingParams(request);
    else
      request.setStockCode(stockCode);
    TradeRequests.sendRequest(request, this.responseListener, true);
    return true;
  }
}
