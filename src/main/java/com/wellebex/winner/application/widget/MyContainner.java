/*
 * Shows a list whose rows each hold a horizontally scrollable detail area, and keeps every row and
 * the header on one horizontal offset stored in the StockQuoteAdapter. Every touch comes to
 * onTouchEvent, which feeds a GestureDetector and a VelocityTracker. On release, a mostly
 * horizontal swipe becomes a Scroller fling; computeScroll writes each fling step back to the
 * adapter, and updateScrollPositions pushes it to the rows and the header. Only vertical handling
 * goes to the base list. setAdapter must run before any touch or scroll, because the adapter is
 * dereferenced without a null check.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.adapter.StockQuoteAdapter;

import java.lang.reflect.Field;

/**
 * Registers itself as the overscroll listener and passes overscroll and scroll callbacks on to the
 * optional page and scroll listeners.
 */
public class MyContainner extends MovePageListView implements OverscrollListener {
	Scroller scroller;
	/**
	 * The single owner of the horizontal offset (getScrollX/setScrollX) and of the fling limit
	 * (getMaxScrollX); each row is positioned from it.
	 */
	StockQuoteAdapter adapter;
	/**
	 * Assigned by PullHListView; its child at index 1 is scrolled together with the rows.
	 */
	LinearLayout headerLayout;
	int scrollOffset = 0;
	/**
	 * Cleared on each down; if it is true at release, item clicks and the context menu are
	 * suppressed for that gesture.
	 */
	boolean moved = false ;
	boolean intercepted = false ;
	private GestureDetector gestureDetector;
	private ListScrollListener scrollListener;
	private PageListener pageListener;
	/**
	 * Subtracted from the adapter's maximum offset to shorten the fling range.
	 */
	int contentPadding = 0;
	private float scaleFactor;
	boolean contextMenuEnabled = false ;
	private View pressedView;
	/**
	 * Cleared by moved gestures and horizontal flings so the base list's click on release is
	 * ignored; reset on each down.
	 */
	private boolean itemClickEnabled = true;

	public MyContainner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverscrollListener(this);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HListView);
		// Reads attribute index 2 of HListView, falling back to 18, and hands it to
		// adapter.setTextSize in setAdapter.
		scaleFactor = ta.getFloat(2, 18);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(new ContainerGestureListener(this));
	}
	/**
	 * Obtained lazily on the first event of a gesture and recycled at release, so each gesture
	 * starts with fresh velocity data.
	 */
	VelocityTracker velocityTracker ;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Always intercepting means child rows never receive touches directly; this view decides
		// when the base list sees them.
		return true ;
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		intercepted = false ;
		int action = ev.getAction();
		boolean consumed = false ;
		boolean needClearPressedState = false ;
		// the list itself only gets the event when the gesture detector left it alone
		boolean skipDispatch = gestureDetector.onTouchEvent(ev);
		if( velocityTracker == null ) velocityTracker = VelocityTracker.obtain() ;
		velocityTracker.addMovement(ev);
		switch( action ){

		case MotionEvent.ACTION_DOWN:
			moved = false ;
			itemClickEnabled = true;
			// A fling still running is stopped and the offset jumps to its end point, so a tap
			// during a fling halts it where it would have landed.
			if (!scroller.isFinished()) {
				needClearPressedState = true;
				scroller.abortAnimation();
				adapter.setScrollX(scroller.getFinalX());
			}
			updateScrollPositions();
			
			// The row under the finger is remembered so clearPressedState can unpress it later; an
			// INVALID_POSITION (-1) gives a negative index, for which getChildAt returns null.
			int position = pointToPosition((int)ev.getX(), (int)ev.getY());
			if( pressedView == null )
				pressedView = getChildAt(position-getFirstVisiblePosition());
			// With no rows, the down is reported as consumed so the rest of the gesture still
			// reaches this view.
			if( adapter.getCount() == 0 )
				consumed = true ;
			break ;
		case MotionEvent.ACTION_MOVE:
			// Any drag clears highlights so a row does not stay pressed while the finger moves.
			needClearPressedState = true;
			
			break;
		case MotionEvent.ACTION_UP:

			// Units of 1000 give velocities in pixels per second, which the 50 and 200 thresholds
			// below compare against.
			velocityTracker.computeCurrentVelocity(1000);
		
			final float horizontalVelocity = velocityTracker.getXVelocity();
			final float verticalVelocity = velocityTracker.getYVelocity();
			
			velocityTracker.recycle();
			velocityTracker = null ;
			
			
			if( moved ){
				contextMenuEnabled = false ;
				itemClickEnabled = false;
				needClearPressedState = true;
			}
			
			// A fast downward swipe on an empty list starts the pull-to-refresh path; e.g. vy=800,
			// vx=40 passes, while vy=-800 (upward) or vx=300 does not.
			if( adapter.getCount() ==0 && !intercepted && Math.abs(verticalVelocity)>200 && Math.abs(horizontalVelocity)<200) {
				
				if(verticalVelocity>0)
					onOverscrollStart();
				
			}
			// The fling runs only when horizontal speed exceeds 50 and beats vertical speed, and
			// it is negated because dragging left must increase the offset; e.g. vx=-600, vy=100
			// flings with +600 within 0..maxScrollX-contentPadding.
			final int actualHorizontalVelocity = Math.abs(horizontalVelocity)> 50 && (Math.abs(verticalVelocity) < Math.abs(horizontalVelocity)) ?
					(int)-horizontalVelocity : 0;
					
					if (actualHorizontalVelocity!=0) {
						scroller.fling(
								adapter.getScrollX(),
								0,
								actualHorizontalVelocity,
								0,
								0, adapter.getMaxScrollX()-contentPadding,
								0,0);
						contextMenuEnabled = false ;
						postInvalidate();
						itemClickEnabled = false;
						// Returning here keeps the release from the base list, so no item click
						// fires after a fling.
						return true ;
					}
			break ;
			default :
				
		}
		
			// Exceptions from the base list are printed and swallowed, leaving consumed as it was
			// set in the switch.
			if (adapter.getCount()!=0 && !skipDispatch) {
				try{
					consumed = super.onTouchEvent(ev);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if( needClearPressedState ){
				clearPressedState( ev );
			}
			
			return consumed ;
		
		
		
	}
	
	/**
	 * Clears pressed and selected state on the list, the row under the event, the selected view
	 * and the row remembered at down, then forgets that row.
	 */
	private void clearPressedState(MotionEvent event) {
		setPressed(false);
		setSelected(false);
		
		int position = pointToPosition((int) event.getX(), (int) event.getY());
		View selected = getSelectedView();
		View target = this.getChildAt(position - getFirstVisiblePosition());
		if( target != null ) {
			target.setPressed(false);
			target.setSelected(false);
		}
		
		if (selected != null) {
			selected.setSelected(false);
			selected.setPressed(false);
		}
		
		if( pressedView != null ){
			pressedView.setPressed(false);
			pressedView.setSelected( false );
			pressedView = null ;
		}
		
		// cancel the list's pending tap check so no row shows a pressed state
		try {
			Field pendingTapField = AbsListView.class.getDeclaredField("mPendingCheckForTap") ;
			pendingTapField.setAccessible(true);
			Object object = pendingTapField.get( this );
			// Null means no tap check is pending, so there is nothing to remove.
			if( object != null ){
				removeCallbacks((Runnable)object );
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		
		
	}
	
	@Override
	public boolean performItemClick(View view, int position, long id) {
		// Blocks clicks that arrive at the end of a drag or fling.
		if (itemClickEnabled) {
			return super.performItemClick(view, position, id);
		}
		return false;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Only StockQuoteAdapter is accepted; the offset is reset to 0 and any fling is stopped
		// before the base list sees the new data.
		if (adapter instanceof StockQuoteAdapter) {
			this.adapter = (StockQuoteAdapter) adapter;
			this.adapter.setTextSize(scaleFactor);
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			this.adapter.setScrollX(0);
			updateScrollPositions();
			super.setAdapter(adapter);
		} else {
			throw new RuntimeException("must use DataAdapter");
		}

	}
	/**
	 * 更新scroll的位置点.
	 * 
	 */
	final void updateScrollPositions() {
		// Each child must be a ViewGroup whose child at index 1 is the scrollable detail view. The
		// header is moved only when some row was out of step, or when the list is empty so there
		// are no rows to compare.
		boolean dirty = false;
		for (int i = 0; i < this.getChildCount(); i++) {
			ViewGroup rowContainer = (ViewGroup) this.getChildAt(i);
			View detailContent = rowContainer.getChildAt(1);
			if (detailContent.getScrollX() != this.adapter.getScrollX())
				dirty = true;
			detailContent.scrollTo(this.adapter.getScrollX(), 0);
		}
		
		if (dirty || this.adapter.getCount() == 0) {
			if (headerLayout != null ) {
				if( headerLayout.getChildAt(1) instanceof ViewGroup )
					((ViewGroup)headerLayout.getChildAt(1)).scrollTo(this.adapter.getScrollX(), 0);
			}
		}
		postInvalidate();
	}

	public final void setContentPadding(int pad) {
		this.contentPadding = pad;
	}

	@Override
	public void computeScroll() {
		// The framework calls this during drawing; updateScrollPositions posts another invalidate,
		// which keeps the fling animating until computeScrollOffset returns false. A negative step
		// such as -12 is clamped to 0.
		if (scroller.computeScrollOffset()) {
			int scrollX = scroller.getCurrX();
			scrollX = (scrollX < 0) ? 0 : scrollX;
			this.adapter.setScrollX(scrollX);
			updateScrollPositions();
		}

	}

	/**
	 * Pads only the rows that exist now, then tells the adapter the left pad and the combined pad;
	 * e.g. 10 and 20 give resetPadding(10) and adjustWidths(30).
	 */
	public final void setHorizontalPadding(int padleft, int padright) {
		
		for (int i = 0; i < getChildCount(); i++) {
			ViewGroup rowContainer = (ViewGroup) this.getChildAt(i);
			
			rowContainer.setPadding(padleft, 0, padright, 0);
		}
		
		int paddingX = padleft + padright;
		
		adapter.resetPadding(padleft);
		adapter.adjustWidths(paddingX);
		
	}

	@Override
	public void createContextMenu(ContextMenu menu) {
		// The menu is built only while contextMenuEnabled is true; flings and moved gestures clear
		// it.
		if( contextMenuEnabled )
			super.createContextMenu(menu);
	}
	@Override
	public final void onOverscrollStart() {
		if( pageListener != null ){
			pageListener.onOverscrollStart();
		}
	}
	@Override
	public final void onOverscrollEnd() {
		if( pageListener != null ){
			pageListener.onOverscrollEnd();
		}
	}
	@Override
	public final void onScrolled( final int firstVisibleItem,
			final int visibleItemCount) {
		if( scrollListener != null ){
			scrollListener.onScrolled( firstVisibleItem, visibleItemCount );
		}
	}

	public final void setPageListener(PageListener pageListener) {
		this.pageListener = pageListener;
	}

	public final void setScrollListener(ListScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
