/*
 * Lists finance objects page by page, with an optional stock-code search. onWellebexCreate shows
 * the search box when the config key trade_margin_debt_code_query is "1" or "3", wires the search
 * button to CreditFinanceClickListener, and binds a MySoftKeyBoard to the code field.
 * shouldRefreshOnResume reads that field and sends a FinanceObjectRequest carrying either paging
 * fields or the single typed code.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.api.core.data.packet.margin.FinanceObjectRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class CreditFinanceObjectActivity extends TradePagingListActivity
{
  private Button codeSearchButton;
  /**
   * Created during field initialisation, before onWellebexCreate attaches it to the search button.
   */
  private View.OnClickListener searchClickListener = new CreditFinanceClickListener(this);
  private EditText searchEdit;

  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    setContentView(com.wellebex.stockwinner.hazq.R.layout.trade_stocklist_activity_support_code_search);
    this.activityTitle = "1-21-9-2-4";
    this.listPosition = 715;
    super.onWellebexCreate(savedInstanceState);
    // The box stays hidden for any config value other than "1" or "3".
    String codeQueryConfig = WinnerApplication.getInstance().getConfigStore().getString("trade_margin_debt_code_query");
    // CreditStocksObjectActivity checks "1" or "2" instead, so "1" shows the search box on both
    // screens.
    if ((codeQueryConfig.equals("1")) || (codeQueryConfig.equals("3")))
      findViewById(com.wellebex.stockwinner.hazq.R.id.search_input).setVisibility(View.VISIBLE);
    this.codeSearchButton = ((Button)findViewById(com.wellebex.stockwinner.hazq.R.id.search_btn));
    this.codeSearchButton.setOnClickListener(this.searchClickListener);
    // The code is read from the view with id startdateET, which serves as the search field in this
    // layout.
    this.searchEdit = ((EditText)findViewById(com.wellebex.stockwinner.hazq.R.id.startdateET));
    // Created after super.onWellebexCreate, then bound to the search field so code entry uses this
    // keyboard.
    this.auxSoftKeyBoard = new MySoftKeyBoard(this, 0);
    this.auxSoftKeyBoard.bindEditText(this.searchEdit);
  }

  @Override
  protected final boolean shouldRefreshOnResume()
  {
    // This reads searchEdit, which onWellebexCreate assigns only after super returns; a refresh
    // during super would hit null.
    String stockCode = this.searchEdit.getText().toString();
    showProgressDialog();
    FinanceObjectRequest request = new FinanceObjectRequest();
    // A blank field gives a paged listing, while a typed code is sent alone with no paging fields.
    if (StringUtils.isBlank(stockCode))
      addPagingParams(request);
    else
      request.setStockCode(stockCode);
    TradeRequests.sendRequest(request, this.responseListener, true);
    return true;
  }
}
