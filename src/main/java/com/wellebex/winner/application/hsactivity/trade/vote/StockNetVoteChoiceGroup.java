/*
 * Shows one choice motion with agree, oppose and abstain buttons, plus one row of the same three
 * buttons for each child motion. bindItem must run once after construction: it inflates the
 * layout, wires clickListener and checkedListener, and builds childItems, all of which getValue
 * and the select methods depend on. getValue turns the checked buttons into "*motion,choice;" text
 * with choice 1 to 3, or returns a prompt naming the first unanswered motion.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.items.HsExpandTextView;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;

/**
 * 可选择同意、反对、弃权的议案，可包含多个子议案
 */
public class StockNetVoteChoiceGroup extends LinearLayout implements VoteAnswerView{
	
	private RadioGroup radioGroup;
	/**
	 * The shared batch group from showVoteItems; it stays null until setParentRadioGroup is
	 * called.
	 */
	RadioGroup parentRadioGroup; 
	private RadioButton agreeButton;
	private RadioButton oppositeButton;
	private RadioButton abstainButton;
	
	private LinearLayout childLayout;
	private VoteItem item;
	
	/**
	 * One row per child in item.children order; getValue walks it in the same order.
	 */
	ArrayList<ChoiceRow> childItems = new ArrayList<ChoiceRow>();
	
	public StockNetVoteChoiceGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StockNetVoteChoiceGroup(Context context) {
		super(context);
	}
	
	/**
	 * setChecked fires checkedListener but not clickListener, so a programmatic selection only
	 * takes the checked-change path.
	 */
	public final void selectAgree(){
		agreeButton.setChecked(true);
	}
	
	public final void setParentRadioGroup(RadioGroup parentRadioGroup){
		this.parentRadioGroup = parentRadioGroup;
	}
	
	CompoundButton.OnCheckedChangeListener checkedListener =new  ChoiceCheckedListener(this);

	
	/**
	 * Each child row keeps this group's own radioGroup as extraGroup; child buttons are indented
	 * 40dp against the parent's 65dp so they read as sub-items.
	 */
	private void addChildItems(){
		for(VoteItem rows : item.children){
			ChoiceRow row = new ChoiceRow(this,getContext());
			row.extraGroup = radioGroup;
			row.rows = rows;
			LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			inflater.inflate(R.layout.stock_net_vote_choice_item, row);
			row.radio1 = (RadioButton) row.findViewById(R.id.r1);
			row.radio2 = (RadioButton) row.findViewById(R.id.r2);
			row.radio3 = (RadioButton) row.findViewById(R.id.r3);
			row.radio1.setOnClickListener(row.clickListener);
			row.radio2.setOnClickListener(row.clickListener);
			row.radio3.setOnClickListener(row.clickListener);
			row.radioGroup = (RadioGroup)row.findViewById(R.id.net_vote_radiogroup);
			row.radioGroup.setPadding(StringUtils.dpToPx(40.0F), 0, 0, 0);
			HsExpandTextView child_text = (HsExpandTextView) row.findViewById(R.id.net_vote_text);
			String text = row.rows.voteMotion +"  "+row.rows.voteInfo;
			child_text.setExpandableText(text );
			childLayout.addView(row);
			childItems.add(row);
		}
	}
	
	public final void selectOppose(){
		oppositeButton.setChecked(true);
	}
	
	public final void selectAbstain(){
		abstainButton.setChecked(true);
	}
	
	/**
	 * Inflates straight into this view, so calling it twice would add a second copy of the layout.
	 */
	public final void bindItem(VoteItem item){
		this.item = item;
		LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate(R.layout.stock_net_vote_choice_group, this);
		
		agreeButton = (RadioButton) findViewById(R.id.r1);
		oppositeButton = (RadioButton) findViewById(R.id.r2);
		abstainButton = (RadioButton) findViewById(R.id.r3);
		
		HsExpandTextView caption = (HsExpandTextView) findViewById(R.id.net_vote_text);
		TextView no = (TextView) findViewById(R.id.net_vote_no);
		radioGroup = (RadioGroup)findViewById(R.id.net_vote_radiogroup);
		radioGroup.setPadding(StringUtils.dpToPx(65.0F), 0, 0, 0);
		childLayout = (LinearLayout)findViewById(R.id.net_vote_choice_group_child_layout);
		no.setVisibility(View.VISIBLE);
		agreeButton.setOnClickListener(clickListener);
		oppositeButton.setOnClickListener(clickListener);
		abstainButton.setOnClickListener(clickListener);
		agreeButton.setOnCheckedChangeListener(checkedListener);
		oppositeButton.setOnCheckedChangeListener(checkedListener);
		abstainButton.setOnCheckedChangeListener(checkedListener);
		no.setTextColor(0xffffffff);
		no.setText(this.item.number+".");
		caption.setExpandableText(this.item.voteInfo);
		
		// With children, the group's own buttons act as choices for all sub-motions, hence the
		// "全部" labels.
		if(this.item.children.size()>0){
			agreeButton.setText("全部同意");
			oppositeButton.setText("全部反对");
			abstainButton.setText("全部弃权");
		}else{
			agreeButton.setText("同意");
			oppositeButton.setText("反对");
			abstainButton.setText("弃权");
		}
		
		addChildItems();
	}
	
	View.OnClickListener clickListener = new ClearChoiceListener(this);
	
	/**
	 * 返回提交投票结果所需的数据，有未选择的项时返回提示信息
	 */
	@Override
	public final String getValue(){
		StringBuffer buffer = new StringBuffer();
		String result = null;
		if(item.children.size()>0){
			buffer.append("*");
		}else if(radioGroup!=null){
			int id = radioGroup.getCheckedRadioButtonId();
			if(id>0){
				RadioButton button = (RadioButton) findViewById(id);
				int index = radioGroup.indexOfChild(button);
				buffer.append("*");
				buffer.append(item.voteMotion+","+(index+1)+";");
			}else{
				result = "第"+item.number+"项未选择!";
				return  result;
			}
		}
		for(ChoiceRow row: childItems){
			RadioGroup rg = row.radioGroup;
			int id = rg.getCheckedRadioButtonId();
			if(id>0){
				RadioButton button = (RadioButton)row.findViewById(id);
				int index = rg.indexOfChild(button);
				
				buffer.append(row.rows.voteMotion+","+(index+1)+";");
				
			}else{
				result = "第"+row.rows.voteMotion+"项未选择!";
				break;
			}
		}
		if(result==null)
			result = buffer.toString();
		return result;
	}
}
