// Stand-in for baoyz SwipeMenuListView (not served by any registry): a ListView whose rows, swiped to the
// left, show the buttons the menu creator made; a tap on one reaches the OnMenuItemClickListener.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Wraps the given adapter so that each row is a horizontal layout holding the adapter's view and,
 * at the one open position, buttons built from the menu creator. A sideways drag past the touch
 * slop opens the row (drag left) or closes it (drag right) by redrawing the list, with no slide
 * animation. A button tap always closes the menu, whatever the listener returns, unlike the
 * library, which closes it only when onMenuItemClick returns false.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private BaseAdapter rows;
    private int openPosition = INVALID_POSITION;
    private int touchPosition = INVALID_POSITION;
    private float downX, downY;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        openPosition = INVALID_POSITION;
        rows = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(adapter, position, (LinearLayout) convertView, parent);
            }
        };
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                openPosition = INVALID_POSITION;
                rows.notifyDataSetChanged();
            }
        });
        super.setAdapter(rows);
    }

    /** The adapter's row with the menu's buttons beside it, shown while the row is swiped open. */
    private View row(ListAdapter adapter, final int position, LinearLayout convertView, ViewGroup parent) {
        LinearLayout row = convertView != null ? convertView : new LinearLayout(getContext());
        View content = adapter.getView(position, row.getChildCount() > 0 ? row.getChildAt(0) : null, parent);
        row.removeAllViews();
        row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (position == openPosition && menuCreator != null) {
            final SwipeMenu menu = new SwipeMenu(getContext());
            menuCreator.create(menu);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(getContext());
                button.setText(item.title);
                button.setTextColor(item.titleColor);
                button.setBackground(item.background);
                button.setGravity(android.view.Gravity.CENTER);
                final int index = i;
                button.setOnClickListener(v -> {
                    openPosition = INVALID_POSITION;
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                    rows.notifyDataSetChanged();
                });
                row.addView(button, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        return row;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            touchPosition = pointToPosition((int) downX, (int) downY);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchPosition != INVALID_POSITION) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                // a sideways swipe: left opens this row's menu, right closes it
                openPosition = dx < 0 ? touchPosition : INVALID_POSITION;
                touchPosition = INVALID_POSITION;
                rows.notifyDataSetChanged();
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }
}
