/*
 * Holds one row's data: an optional date, up to eight text cells shown as four pairs, an optional
 * list of menu buttons and a stamp image. Cells can be set by slot or appended in order with
 * addCell.
 */
package com.wellebex.winner.trade.views.listview;

import android.graphics.drawable.Drawable;

import java.util.List;

public class TitleListItem {

	/**
	 * Rows in a run with equal dates share one header, shown above the first row of the run.
	 */
	private String date;

	private CellText cell1;
	private CellText cell2;
	private CellText cell3;
	private CellText cell4;
	private CellText cell5;
	private CellText cell6;
	private CellText cell7;
	private CellText cell8;

	/**
	 * When non-null, even if empty, a click on the row opens or closes its menu instead of
	 * reaching the callback.
	 */
	private List<MenuItem2> menuItems;

	private Drawable stamp;

	public final void setCell1(CellText cell) {
		this.cell1 = cell;
	}

	public final void setDate(String date) {
		this.date = date;
	}

	public final void setMenuItems(List<MenuItem2> menuItems) {
		this.menuItems = menuItems;
	}

	public final String getDate() {
		return date;
	}

	public final void setCell2(CellText cell) {
		this.cell2 = cell;
	}

	public final CellText getCell1() {
		return cell1;
	}

	public final void setCell3(CellText cell) {
		this.cell3 = cell;
	}

	public final CellText getCell2() {
		return cell2;
	}

	public final void setCell5(CellText cell) {
		this.cell5 = cell;
	}

	public final CellText getCell3() {
		return cell3;
	}

	public final void setCell6(CellText cell) {
		this.cell6 = cell;
	}

	public final CellText getCell4() {
		return cell4;
	}

	public final void setCell7(CellText cell) {
		this.cell7 = cell;
	}

	/**
	 * 去掉此列
	 */
	public final void clearCell4() {
		// A null cell4 hides its text view, and hides the second column entirely when cell3 is
		// also null.
		cell4 = null;
	}

	public final void setCell8(CellText cell) {
		this.cell8 = cell;
	}

	public final CellText getCell5() {
		return cell5;
	}

	public final void addCell(CellText cell) {
		// Fills the first empty slot, so after clearCell4 the next cell goes into slot 4; with all
		// eight slots full the cell is dropped.
		if (cell1 == null) {
			this.cell1 = cell;
		} else if (cell2 == null) {
			this.cell2 = cell;
		} else if (cell3 == null) {
			this.cell3 = cell;
		} else if (cell4 == null) {
			this.cell4 = cell;
		} else if (cell5 == null) {
			this.cell5 = cell;
		} else if (cell6 == null) {
			this.cell6 = cell;
		} else if (cell7 == null) {
			this.cell7 = cell;
		} else if (cell8 == null) {
			this.cell8 = cell;
		}
	}

	public final CellText getCell6() {
		return cell6;
	}

	public final CellText getCell7() {
		return cell7;
	}

	public final CellText getCell8() {
		return cell8;
	}

	public final List<MenuItem2> getMenuItems() {
		return menuItems;
	}

	public final Drawable getStamp() {
		return stamp;
	}
}
