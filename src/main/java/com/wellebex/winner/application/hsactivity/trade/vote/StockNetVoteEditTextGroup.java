/*
 * Shows a motion whose child motions each take a typed number of votes. bindItem inflates the
 * group and builds one input row per child; getValue joins the rows as "motion,value;" pairs after
 * a leading "*", or returns a prompt for the first empty row.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.util.InputLimitWatcher;
import com.wellebex.winner.application.items.HsExpandTextView;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

/**
 * 需要为每个子议案填写票数的议案
 */
public class StockNetVoteEditTextGroup extends LinearLayout implements VoteAnswerView{

	private VoteItem item;
	private LinearLayout childLayout;

	TextView votedView;
	ArrayList<EditTextRow> itemViews = new ArrayList<EditTextRow>();
	
	public StockNetVoteEditTextGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StockNetVoteEditTextGroup(Context context) {
		super(context);
	}

	/**
	 * Each row keeps its child in totalView and its voteInfo as the tag that the empty-field
	 * prompt quotes; input is filtered by an InputLimitWatcher whose validation result goes to a
	 * SumTextWatcher for that row.
	 */
	private void buildItems() {
		for (VoteItem rows : item.children) {
			EditTextRow row = new EditTextRow(this,getContext());
			row.totalView = rows;
			LayoutInflater inflater = (LayoutInflater) this.getContext()
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.stock_net_vote_ed_item, row);
			row.label = (TextView) row.findViewById(R.id.name_tv);
			row.input = (EditText) row.findViewById(R.id.vote_ed);
			row.titleView = (TextView)row.findViewById(R.id.vote_tv);
			row.label.setText(row.totalView.voteInfo);
			InputLimitWatcher watcher = new InputLimitWatcher(1, 20);
			watcher.setValidationListener(new SumTextWatcher(row));
			row.input.addTextChangedListener(watcher);
			row.setTag(rows.voteInfo);
			childLayout.addView(row);
			itemViews.add(row);
		}
	}
	
	/**
	 * Must run once before getValue, because it fills childLayout and itemViews.
	 */
	public final void bindItem(VoteItem item) {
		this.item = item;
		LayoutInflater inflater = (LayoutInflater) this.getContext()
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.stock_net_vote_ed_group, this);

		HsExpandTextView caption = (HsExpandTextView) findViewById(R.id.net_vote_text);
		TextView no = (TextView)findViewById(R.id.net_vote_no);
		childLayout = (LinearLayout)findViewById(R.id.net_vote_ed_group_child_layout);
		votedView = (TextView)findViewById(R.id.voted);
		no.setText(item.number + ".");
		caption.setExpandableText(item.voteInfo);
		buildItems();
	}

	/**
	 * 返回提交投票结果所需的数据，有未填写的项时返回提示信息
	 */
	@Override
	public final String getValue(){
		StringBuffer buffer = new StringBuffer();
		String result = null;
		for(EditTextRow row:itemViews){
			String value = row.input.getText().toString();
			if(StringUtils.isEmpty(value)){
				result = "\""+(String)row.getTag()+"\"项未填写";
				break;
			}
			buffer.append(row.totalView.voteMotion+","+value+";");
		}
		if(result == null){
			buffer.insert(0, "*");
			result = buffer.toString();
		}
		return result;
	}
}
