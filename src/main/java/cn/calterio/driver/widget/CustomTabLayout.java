/*
 * Builds a horizontal row of equal-width TextView tabs from a ViewPager adapter's page titles and
 * keeps the highlight in step with the pager. setupWithViewPager creates the tabs and connects
 * both directions. A tap on a tab calls setCurrentItem, and a page-change listener calls select.
 * select records the index, recolors every tab and invalidates, so dispatchDraw paints the
 * underline beneath the child at that index. The pager must already have its adapter; without one
 * no tabs are made and no underline is drawn.
 */
package cn.calterio.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calterio.driver.R;

/**
 * A row of equal-width text tabs, one per page title of a ViewPager. Tapping a tab shows its
 * page; the selected tab is highlighted and underlined.
 */
public class CustomTabLayout extends LinearLayout {

    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int colorNormal;
    private int colorSelected;
    private float indicatorHeight;
    /**
     * Index of the highlighted child, read by dispatchDraw; it stays 0 until select first runs.
     */
    private int selected;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // Converts 2dp to pixels; at a density of 3 the underline is 6px tall.
        indicatorHeight = 2 * getResources().getDisplayMetrics().density;
        colorNormal = ContextCompat.getColor(context, R.color.text_sub);
        colorSelected = ContextCompat.getColor(context, R.color.bg_green_00ba6a);
        indicatorPaint.setColor(colorSelected);
    }

    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A null adapter gives a count of 0, so the loop never dereferences it.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Copies the loop index into a final local, so each tab's listener keeps its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // A width of 0 with weight 1 splits the row equally: three tabs in 900px get 300px
            // each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Highlights the pager's current page straight away, because the listener only reports
        // later changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        // Recolors every tab, not just the two that changed, so exactly one tab is ever shown as
        // selected.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? colorSelected : colorNormal);
        }
        // Requests a redraw so dispatchDraw moves the underline to the new index.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // getChildAt returns null for an index with no child, for example before any tabs exist;
        // nothing is drawn then.
        View tab = getChildAt(selected);
        if (tab == null) {
            return;
        }
        // The underline covers the middle half of the tab: a 300px tab starting at 0 has an inset
        // of 75, so the line runs from 75 to 225.
        float inset = tab.getWidth() / 4f;
        // Drawn after super.dispatchDraw, so it lies over the children along the bottom edge of
        // the row.
        canvas.drawRect(tab.getLeft() + inset, getHeight() - indicatorHeight, tab.getRight() - inset, getHeight(), indicatorPaint);
    }
}
