/*
 * Applies one query result to the holdings list on the view. It builds three "a/b" header captions
 * from up to six non-empty fields of the result, then installs a new ItemViewAdapter over the same
 * TableRow2 with single choice mode and a ChiCangItemClickListener that reaches the view back
 * through this object. A result with no rows leaves headers and list unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemViewAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;

/**
 * 用查询结果更新持仓列表的标题和列表内容,
 * 并设置列表项的点击监听者
 */
final class ChiCangHeaderUpdater implements Runnable{

    final TradeFenshiChiCangView view;
    final TableRow2 data;

    @Override
    public final void run(){

        // texts has seven slots but only the first six feed the three headers; slots past the
        // returned index count stay empty strings.
        if(this.data.getRowCount() > 0){		// max is 7 fields

            String[] texts = {"","","","","","",""};

             int[] indexes = this.data.getNonEmptyIndexes1();
            // error ?
            if(indexes == null){
                // With no index array the headers keep their old text, but the list adapter is
                // still replaced below.
                TradeFenshiChiCangView.logMessage("标题信息返回异常");
            }
            else{

                // get the header lines   2个字段名为"一行"
                for(int i = 0; (i < indexes.length && i < texts.length); i++){

                    // 获取指定字段的值
                    texts[i] = this.data.getFieldByIndex(indexes[i]);
                }

                /**
                 * headerViews[n]为标题的TextView
                 */
                this.view.headerViews[0].setText(texts[0] + "/" + texts[1]);
                this.view.headerViews[1].setText(texts[2] + "/" + texts[3]);
                this.view.headerViews[2].setText(texts[4] + "/" + texts[5]);

                // 去掉结尾多余的"/"
                for (TextView t: this.view.headerViews) {
                    String str = t.getText().toString();
                        // Trims a trailing slash left by an empty second field: "Price/" becomes
                        // "Price" and "/" becomes "", while "/Qty" stays because its slash is not
                        // the last character.
                        if(str.length()-1 == str.indexOf("/")) {
                            t.setText(str.substring(0, str.indexOf("/")));
                        }
                }
            }

            // instance the adapter
            ItemViewAdapter valAdapter = new ItemViewAdapter<SixInfoViewIncome>

                    (this.view.getContext(), SixInfoViewIncome.class);

            valAdapter.setDataSet(this.data);

            // set the adapter
            this.view.chicangList.setAdapter(valAdapter);
            this.view.chicangList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            /**
             * 列表项的点击监听
             */
            this.view.chicangList.setOnItemClickListener(new ChiCangItemClickListener(this));
        }
    }

    // constructor
    ChiCangHeaderUpdater(TradeFenshiChiCangView chiCangView, TableRow2 theData){

        this.view = chiCangView;
        this.data = theData;
    }
}
