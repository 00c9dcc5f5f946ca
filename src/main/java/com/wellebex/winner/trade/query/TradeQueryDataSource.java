package com.wellebex.winner.trade.query;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.trade.views.listview.TitleColumns;
import com.wellebex.winner.trade.views.listview.TitleListItem;

import java.util.List;

/**
 * 查询表格数据接口定义
 * */
public interface TradeQueryDataSource {
   /**
    * 组装请求包
    * */
   public abstract RecordPacket buildRequest();
   /**
    * 获取标题行
    * */
   public abstract TitleColumns getColumnTitles();
   /**
    * 组装列表项
    * @param response 请求结果
    * */
   public abstract List<TitleListItem> getRowsFromPacket(ResponseMessage response);
}
