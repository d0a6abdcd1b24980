/*
 * The library lays the menu out in a CardView and plays its show animations as popup window
 * styles. This menu instead builds a plain frame in code, with its own rounded white background,
 * and animates only that frame.
 */
package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Stand-in for the PowerMenu library's popup menu base: a PopupWindow holding a rounded, shadowed
 * frame with the builder's menu layout (or a plain list) whose list shows the builder's adapter.
 * Tapping a row tells the builder's OnMenuItemClickListener. A concrete menu is
 * {@code class M<T, E extends MenuBaseAdapter<T>> extends AbstractPowerMenu<T, E>} with a constructor
 * {@code M(Context context, B builder) { super(context, builder); }}.
 */
public abstract class AbstractPowerMenu<T, E extends MenuBaseAdapter<T>> {

    private static final long SHOW_DURATION = 200L;

    protected final Context context;
    protected final E adapter;
    protected final ListView menuListView;
    protected final PopupWindow menuWindow;
    private final View menuCard;
    private final MenuAnimation menuAnimation;
    private final OnMenuItemClickListener<T> onMenuItemClickListener;

    protected AbstractPowerMenu(Context context, AbstractMenuBuilder<T, E, ?> builder) {
        this.context = context;
        this.adapter = builder.adapter;
        this.menuAnimation = builder.menuAnimation;
        this.onMenuItemClickListener = builder.onMenuItemClickListener;
        float density = context.getResources().getDisplayMetrics().density;

        View menuView = null;
        ListView listView = null;
        if (builder.menuLayoutRes != 0) {
            menuView = LayoutInflater.from(context).inflate(builder.menuLayoutRes, null, false);
            listView = findListView(menuView);
        }
        if (listView == null) {
            listView = new ListView(context);
            if (menuView == null) {
                menuView = listView;
            } else {
                LinearLayout column = new LinearLayout(context);
                column.setOrientation(LinearLayout.VERTICAL);
                column.addView(menuView);
                column.addView(listView);
                menuView = column;
            }
        }
        menuListView = listView;
        if (builder.divider != null) {
            menuListView.setDivider(builder.divider);
        }
        if (builder.dividerHeight >= 0) {
            menuListView.setDividerHeight(builder.dividerHeight);
        }
        menuListView.setAdapter(adapter);
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onItemClick(position, (T) adapter.getItem(position));
                }
            }
        });

        FrameLayout card = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(builder.menuRadius * density);
        card.setBackgroundDrawable(background);
        // Below Lollipop the card gets neither shadow nor corner clipping, where the library's
        // CardView still draws a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            card.setElevation(builder.menuShadow * density);
            card.setClipToOutline(true);
        }
        card.addView(menuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        menuCard = card;

        // The outer frame leaves room around the card for its shadow.
        FrameLayout outer = new FrameLayout(context);
        int margin = (int) (builder.menuShadow * density);
        outer.setPadding(margin, margin, margin, margin);
        outer.addView(card);

        menuWindow = new PopupWindow(outer, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuWindow.setOutsideTouchable(true);
    }

    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void showAsDropDown(View anchor) {
        menuWindow.showAsDropDown(anchor);
        if (menuAnimation == MenuAnimation.SHOWUP_TOP_RIGHT) {
            // This scale, run on the card and growing from its top right corner over 200 ms, takes
            // the place of the library's popup animation style.
            Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
            animation.setDuration(SHOW_DURATION);
            menuCard.startAnimation(animation);
        }
    }

    public void dismiss() {
        if (menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
    }

    public void setSelectedPosition(int position) {
        adapter.setSelectedPosition(position);
    }
}
