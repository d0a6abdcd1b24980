/*
 * Horizontally scrolling tab strip that builds one TextView per string, colours the selected tab
 * and draws an underline beneath it. The colour, size, bold and underline setters have to be
 * called before initData, because addTab reads those fields only once, when it creates each tab.
 * Clicking an unselected tab recolours the tabs through refresh and moves currIndex, so onDraw
 * redraws the underline. It then posts an AnyEventBus event named changedata carrying the tab
 * index, for listeners to switch content. The colour fields hold resource ids, which are resolved
 * with getColor each time they are used.
 */
package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义已经满足切换时获取选中位置，能对切换位置着色，设置颜色
 */
public class SlidingTabView extends HorizontalScrollView {
    private Context context;
    private LinearLayout linearLayout;
    private Paint paint;
    /**
     * Index of the tab the underline is drawn under; onDraw fetches this child of linearLayout.
     */
    private int currIndex = 0;
    private int lastIndex = 0;
    /**
     * When above 0, onDraw blends the underline this fraction of the way toward the next tab; at 0
     * it sits exactly under currIndex.
     */
    private float offSet;

    private float maxCount = (float) 3.5;
    private int noCurrColor = R.color.color1F;
    private int currColor = R.color.colorBAA282;
    private int offLineColor = R.color.colorBAA282;

    private int background = R.color.white;
    private ViewPager viewPager;
    private int select;
    private List<String> list;
    private List<TextView> textViews;
    private boolean isMagin;
    private int txtSize = 15;
    private boolean isBload;

    public SlidingTabView(Context context) {
        this(context, null);
    }

    public SlidingTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches linearLayout to the scroll view's width when the tabs are
        // narrower than the view.
        this.setFillViewport(true);
        this.context = context;
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        textViews = new ArrayList<>();
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(background);
        addView(linearLayout);
    }


    /**
     * tab的背景颜色
     *
     * @param background 颜色
     */
    public void setBacolor(int background) {
        // Takes a colour or drawable resource id, not a colour value, since it goes to
        // setBackgroundResource.
        this.background = background;
        setBackgroundResource(background);
    }

    /**
     * 未选中文字颜色
     */
    public void setNoCurrColor(int color) {
        this.noCurrColor = color;
    }

    /**
     * 选中文字颜色及是否加粗
     */
    public void setCurrColor(int color, boolean bload) {
        // Only affects tabs created afterward. Bold applies to every tab, not just the selected
        // one.
        this.currColor = color;
        isBload = bload;
    }

    /**
     * 下划线颜色及样式
     *
     * @param color 颜色
     * @param magin 是否有两边间隙
     */
    public void setLineColor(int color, boolean magin) {
        // With magin the underline is inset 20px on each side and drawn just below the tab.
        // Without it the line spans the tab's full width along the bottom edge of the view.
        this.offLineColor = color;
        isMagin = magin;
    }

    public void setTextSize(int size) {
        // Size in sp as passed to TextView.setTextSize, applied only to tabs added after this
        // call.
        this.txtSize = size;
    }
    /**
     * 数据
     * @param list 列表
     * @param select 初始化选中：0、1、2……
     */
    public void initData(List<String> list, int select) {
        // Each call appends a new set of tabs to those already present. An out-of-range select
        // colours no tab as current, and onDraw then draws no underline.
        this.list = list;
        this.select = select;
        currIndex = select;
        addTab();
    }

    private void addTab() {
        for (int i = 0; i < list.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(context);
            if (i == select) {
                textView.setTextColor(getResources().getColor(currColor));
            } else {
                textView.setTextColor(getResources().getColor(noCurrColor));
            }
            // The first tab has no left margin, so the strip starts flush, and later tabs get 30dp
            // on the left. The right and bottom margins of 20 are raw pixels, not dp.
            if (i == 0) {
                params.setMargins(0, DpToPxUTil.dip2px(context, 12), 20, 20);
            } else {
                params.setMargins(DpToPxUTil.dip2px(context, 30), DpToPxUTil.dip2px(context, 12), 20, 20);
            }
            if (isBload) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(txtSize);
            textView.setText(list.get(i));
            final int finalI = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the tab that is already current does nothing, so no changedata event
                    // is posted for it.
                    if (currIndex != finalI) {
                        refresh(finalI);
                        EventBus.getDefault().post(new AnyEventBus("changedata", finalI, finalI));
                    }
                }
            });

            textViews.add(textView);
            linearLayout.addView(textView);

        }
        invalidate();
    }

    private void refresh(int index) {
        // Recolours every tab, the chosen one with currColor and the rest with noCurrColor.
        // invalidate schedules onDraw so the underline follows the new currIndex.
        for (int i = 0; i < textViews.size(); i++) {
            if (i != index) {
                (textViews.get(i)).setTextColor(getResources().getColor(noCurrColor));
            } else {
                currIndex = index;
                invalidate();
                (textViews.get(i)).setTextColor(getResources().getColor(currColor));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float parentHeight = this.getHeight();
        paint.setColor(getResources().getColor(offLineColor));
        View currToStrip = linearLayout.getChildAt(this.currIndex);
        // No child at currIndex, meaning no tabs yet or an index out of range, means no underline
        // is drawn.
        if (currToStrip == null) {
            return;
        }
        float offSetCount;
        float w1 = currToStrip.getLeft();
        float w2 = currToStrip.getRight();
        // Linear blend of the two tabs' edges, which needs a tab after currIndex. With offSet
        // 0.25, a current tab spanning 0 to 100 and a next tab spanning 130 to 230 give a line
        // from 32.5 to 132.5.
        if (offSet > 0) {
            View nextStrip = linearLayout.getChildAt(this.currIndex + 1);
            float nextW1 = nextStrip.getLeft();
            float nextW2 = nextStrip.getRight();
            offSetCount = offSet;
            w1 = offSetCount * nextW1 + (1 - offSetCount) * w1;
            w2 = offSetCount * nextW2 + (1 - offSetCount) * w2;
        }
        if (isMagin) {
            canvas.drawRect(w1 + 20, currToStrip.getBottom() + 10, w2 - 20, currToStrip.getBottom() + 15, paint);
        } else {
            // A 5px bar along the bottom edge of the whole view.
            canvas.drawRect(w1, parentHeight - 5, w2, parentHeight, paint);
        }

    }
}
