package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/**
 * Stand-in for the wheel library's WheelView: a list three rows high whose middle row is the
 * selection. Scrolling snaps a row into the middle and selects it; with clicks on, a tap selects the
 * tapped row. Each selection, and each new data set, tells the OnWheelItemSelectedListener. Loop
 * and skin settings are kept but draw nothing extra.
 */
public class WheelView extends ListView {

    private static final int VISIBLE_ROWS = 3;
    private static final int ROW_HEIGHT_DP = 40;

    private WheelViewStyle style = new WheelViewStyle();
    private Skin skin = Skin.None;
    private boolean loop;
    private boolean wheelClickable;
    private int selection;
    private ArrayWheelAdapter wheelAdapter;
    private OnWheelItemSelectedListener onWheelItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    snapToMiddle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 and the last row are blank padding; row n shows item n - 1.
                int index = position - 1;
                if (wheelClickable && wheelAdapter != null && index >= 0 && index < wheelAdapter.getDataCount()) {
                    select(index);
                }
            }
        });
    }

    /**
     * Height of one row in px.
     */
    public int getRowHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ROW_HEIGHT_DP,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(getRowHeight() * VISIBLE_ROWS, MeasureSpec.EXACTLY));
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        refresh();
    }

    public WheelViewStyle getStyle() {
        return style;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setWheelClickable(boolean wheelClickable) {
        this.wheelClickable = wheelClickable;
    }

    public void setWheelAdapter(ArrayWheelAdapter wheelAdapter) {
        this.wheelAdapter = wheelAdapter;
        wheelAdapter.attach(this);
        setAdapter(wheelAdapter);
        super.setSelection(selection);
    }

    /**
     * Shows the list; the selection is kept where it still fits, else moved to the last item, and
     * the listener is told it.
     */
    public void setWheelData(List list) {
        wheelAdapter.setData(list);
        int count = wheelAdapter.getDataCount();
        if (selection >= count) {
            selection = Math.max(count - 1, 0);
        }
        super.setSelection(selection);
        if (count > 0) {
            notifySelected();
        }
    }

    /**
     * Selects the item at the index; before any data is set it is kept for when the data comes.
     */
    @Override
    public void setSelection(int index) {
        selection = Math.max(index, 0);
        if (wheelAdapter != null) {
            refresh();
            super.setSelection(selection);
        }
    }

    public int getSelection() {
        return selection;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener onWheelItemSelectedListener) {
        this.onWheelItemSelectedListener = onWheelItemSelectedListener;
    }

    private void select(int index) {
        selection = index;
        refresh();
        super.setSelection(selection);
        notifySelected();
    }

    /**
     * The row whose middle is nearest the wheel's middle becomes the selection. With the first
     * visible row at the top, the middle row is the next one, which shows item firstVisible.
     */
    private void snapToMiddle() {
        if (wheelAdapter == null || getChildCount() == 0 || wheelAdapter.getDataCount() == 0) {
            return;
        }
        int index = getFirstVisiblePosition();
        View first = getChildAt(0);
        if (first.getBottom() < first.getHeight() / 2) {
            index++;
        }
        index = Math.min(Math.max(index, 0), wheelAdapter.getDataCount() - 1);
        if (index != selection || first.getTop() != 0) {
            select(index);
        }
    }

    private void notifySelected() {
        if (onWheelItemSelectedListener != null && wheelAdapter.getDataCount() > 0) {
            onWheelItemSelectedListener.onItemSelected(selection, wheelAdapter.getDataItem(selection));
        }
    }

    private void refresh() {
        if (wheelAdapter != null) {
            wheelAdapter.notifyDataSetChanged();
        }
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    /**
     * Text sizes (sp) and colors of the rows and of the selected row.
     */
    public static class WheelViewStyle {
        public int textSize = 16;
        public int selectedTextSize = 16;
        public int textColor = 0xFF888888;
        public int selectedTextColor = 0xFF000000;

        public WheelViewStyle() {
        }
    }

    public enum Skin {
        None
    }
}
