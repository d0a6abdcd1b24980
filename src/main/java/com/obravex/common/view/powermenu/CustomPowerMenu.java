package com.obravex.common.view.powermenu;

import android.content.Context;

import com.skydoves.powermenu.AbstractMenuBuilder;
import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.MenuBaseAdapter;

/**
 * Popup menu whose rows come from a caller's MenuBaseAdapter, in a menu layout of the caller's
 * choice (setMenuView). Built with CustomPowerMenu.Builder.
 */
public class CustomPowerMenu<T, E extends MenuBaseAdapter<T>> extends AbstractPowerMenu<T, E> {

    protected CustomPowerMenu(Context context, Builder<T, E> builder) {
        super(context, builder);
    }

    public static class Builder<T, E extends MenuBaseAdapter<T>> extends AbstractMenuBuilder<T, E, Builder<T, E>> {

        public Builder(Context context, E adapter) {
            super(context, adapter);
        }

        public CustomPowerMenu<T, E> build() {
            return new CustomPowerMenu<>(context, this);
        }
    }
}
