/*
 * Activity that shows contract details for a single stock. onResume shows a progress dialog, sends
 * an order detail request whose response goes to contractHandler, and registers for pushes;
 * onPause unregisters. Pushes that contain the stock are passed to ContractInfoUpdater on the UI
 * thread. The list's touches are forwarded to the gesture detector, and switching stocks opens a
 * new contract screen.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class ContractActivity extends AbstractStockActivity implements
    PushListener
{
  ListView contractList;

  /**
   * The field initializer passes this, so the handler holds the activity from construction on and
   * reads stock2 and contractList when a response arrives.
   */
  public Handler contractHandler = new ContractHandler(this);
  /**
   * stock2 is read by the handler, the updaters and getKeys, so it must be set in onWellebexCreate
   * before onResume sends the request.
   */
  StockPosition stock2;

  @Override
  public CharSequence getCustomeTitle()
  {
    return "合约详情";
  }

  @Override
  public final List<SecurityKey> getKeys()
  {
    // getKeys always returns a list with one element: the product of stock2.
    ArrayList<SecurityKey> list = new ArrayList<>();
    list.add(this.stock2.getProduct());
    return list;
  }

  @Override
  public void onWellebexCreate(Bundle bundle)
  {
    super.onWellebexCreate(bundle);
    // stock2 refers to the same object as the inherited stock field, so updates made through
    // stock2 are visible through stock.
    this.stock2 = this.stock;
    setContentView(R.layout.quote_contract_activity);
    this.contractList = ((ListView)findViewById(R.id.contractlist));
    this.contractList.setOnTouchListener(new ContractTouchListener(this));
    // The touch listener reads gestureDetector only when a touch arrives, so initializing it after
    // the listener is attached still precedes any event.
    initGestureDetector();
  }

  @Override
  public final void onPush(PushDataMessage pushData)
  {
    // Pushes that do not contain this stock are ignored; matching ones are handled on the UI
    // thread because the updater writes to the shared stock object.
    if (pushData.containsSecurity(this.stock2.getProduct()))
      runOnUiThread(new ContractInfoUpdater(this, pushData));
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    PushManager.updateListener(this);
  }

  @Override
  protected final void onNextStock(StockPosition stock)
  {
    ActivityNavigator.openContract(this, stock);
    setCustomeTitle(stock.getName());
  }

  @Override
  protected void onPause()
  {
    // Unregistering before the superclass pause stops pushes first; it pairs with the register
    // call in onResume.
    PushManager.unregister(this);
    super.onPause();
  }

  @Override
  protected final void onPrevStock(StockPosition stock)
  {
    ActivityNavigator.openContract(this, stock);
    setCustomeTitle(stock.getName());
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // The progress dialog is dismissed by ContractHandler on any ResponseMessage, success or
    // failure.
    showProgressDialog();
    TradeRequests.sendOrderDetail(this.stock2.getProduct(), this.contractHandler);
    PushManager.register(this);
  }

  @Override
  protected final boolean canSwitchStock()
  {
    // Returning false reports that this screen does not allow switching between stocks.
    return false;
  }

}
