package com.skydoves.powermenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Stand-in for the PowerMenu library's menu builder base: collects the settings a menu is built
 * with. A concrete builder B extends AbstractMenuBuilder&lt;T, E, B&gt; so each setter returns it,
 * takes (Context, adapter) in its constructor and adds its own build(), which passes itself to the
 * menu's constructor (see AbstractPowerMenu).
 */
@SuppressWarnings("unchecked")
public abstract class AbstractMenuBuilder<T, E extends MenuBaseAdapter<T>, B extends AbstractMenuBuilder<T, E, B>> {

    protected final Context context;
    protected final E adapter;
    /** Layout of the menu; 0 builds a plain list in code. */
    protected int menuLayoutRes = 0;
    /** Height in px of the divider between rows; -1 keeps the divider's own height. */
    protected int dividerHeight = -1;
    protected Drawable divider;
    protected MenuAnimation menuAnimation = MenuAnimation.NONE;
    /** Corner radius of the menu, in dp. */
    protected float menuRadius = 0f;
    /** Shadow (elevation) of the menu, in dp. */
    protected float menuShadow = 0f;
    protected OnMenuItemClickListener<T> onMenuItemClickListener;

    protected AbstractMenuBuilder(Context context, E adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public B addItemList(List<T> itemList) {
        adapter.addItemList(itemList);
        return (B) this;
    }

    public B setMenuView(int menuLayoutRes) {
        this.menuLayoutRes = menuLayoutRes;
        return (B) this;
    }

    public B setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        return (B) this;
    }

    public B setDivider(Drawable divider) {
        this.divider = divider;
        return (B) this;
    }

    public B setAnimation(MenuAnimation menuAnimation) {
        this.menuAnimation = menuAnimation;
        return (B) this;
    }

    public B setMenuRadius(float menuRadius) {
        this.menuRadius = menuRadius;
        return (B) this;
    }

    public B setMenuShadow(float menuShadow) {
        this.menuShadow = menuShadow;
        return (B) this;
    }

    public B setOnMenuItemClickListener(OnMenuItemClickListener<T> onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
        return (B) this;
    }
}
