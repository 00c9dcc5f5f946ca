package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

public class About extends AbstractActivity
{
  /**
   * Static, so values filled in by one About instance are shown by the next.
   */
  static String quoteSiteInfo = "";
  static String tradeSiteInfo = "";
  private String aboutText;

  /**
   * -1 means no quote request is pending; onWellebexCreate stores the id returned by the query.
   */
  int quoteRequestId = -1;
  TextView quoteSiteView;
  static boolean needsRegister = true;
  int tradeRequestId = -1;
  TextView tradeSiteView;
  private TextView clientVersionView;
  private String clientVersion;
  private String copyRight;
  private TextView copyRightView;
  private TextView aboutView;
  private String productVersion;
  private TextView productVersionView;
  ResponseHandler callback = new AboutMessageHandler(this);

  // Once neither request is pending, the site query is skipped on later visits
  void checkRequestsFinished()
  {
    if (this.quoteRequestId == -1 && this.tradeRequestId == -1)
      needsRegister = false;
  }

  @Override
  public CharSequence getCustomeTitle()
  {
    return "关于";
  }

  @Override
  public void onWellebexCreate(Bundle bundle)
  {
    setContentView(R.layout.about);
    this.productVersionView = ((TextView)findViewById(R.id.help_product_version_tx));
    this.tradeSiteView = ((TextView)findViewById(R.id.help_server_app_version_tx));
    this.quoteSiteView = ((TextView)findViewById(R.id.help_server_version_tx));
    ConfigManager config = WinnerApplication.getInstance().getParamConfig();
    // Each site line is hidden when its config flag is false, but the query below still runs.
    if (!config.getBoolean("setting_tradesite_show"))
      this.tradeSiteView.setVisibility(View.GONE);
    if (!config.getBoolean("setting_quotesite_show"))
      this.quoteSiteView.setVisibility(View.GONE);
    this.clientVersionView = ((TextView)findViewById(R.id.help_client_version_tx));
    this.copyRightView = ((TextView)findViewById(R.id.help_all_rights_reserved_tx));
    this.aboutView = ((TextView)findViewById(R.id.help_about_tx));
    this.clientVersion = "5.6.1.2";
    this.productVersion = getWinnerApplication().getParamConfig().getString("version_client");
    this.copyRight = getWinnerApplication().getParamConfig().getString("copy_right");
    this.aboutText = getWinnerApplication().getParamConfig().getString("about");
    if (needsRegister)
    {
      // The call with true is tracked in quoteRequestId and the one with false in tradeRequestId.
      this.quoteRequestId = TradeRequests.queryOptional(this.callback, true);
      this.tradeRequestId = TradeRequests.queryOptional(this.callback, false);
    }
    this.productVersionView.setText("产品版本号：" + this.productVersion);
    // Site lines use the static values as they stand now, which are empty strings on a first visit
    // unless set elsewhere.
    this.quoteSiteView.setText("当前行情站点信息：" + quoteSiteInfo);
    this.tradeSiteView.setText("当前交易站点信息：" + tradeSiteInfo);
    this.clientVersionView.setText("客户端版本号: " + this.clientVersion);
    this.copyRightView.setText("版权所有: " + this.copyRight);
    this.aboutView.setText(this.aboutText);
  }
}
