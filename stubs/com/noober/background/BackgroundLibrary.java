package com.noober.background;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Stand-in for the background library's BackgroundLibrary: hooks the context's layout inflater so a
 * view inflated with background attributes gets a drawable built from them. It reads
 * bl_solid_color, bl_corners_radius, bl_stroke_width and bl_stroke_color (any namespace; colors
 * and dimensions given as values or references); a view with none of them is inflated as before.
 */
public class BackgroundLibrary {

    private static final String PREFIX = "bl_";
    /** Where the framework's views without a package in the layout live. */
    private static final String[] VIEW_PACKAGES = {"android.widget.", "android.view.", "android.webkit."};

    /**
     * Hooks the inflater if no inflater factory is set on it yet; otherwise changes nothing.
     */
    public static void inject(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (inflater.getFactory2() instanceof BackgroundFactory) {
            return;
        }
        if (inflater.getFactory() == null) {
            inflater.setFactory2(new BackgroundFactory());
        }
    }

    /**
     * Hooks the inflater also when a factory is set on it already: the hook is asked first and the
     * factory that was there handles the views it leaves.
     */
    public static void inject2(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (inflater.getFactory2() instanceof BackgroundFactory) {
            return;
        }
        if (inflater.getFactory() != null) {
            try {
                Field factorySet = LayoutInflater.class.getDeclaredField("mFactorySet");
                factorySet.setAccessible(true);
                factorySet.setBoolean(inflater, false);
            } catch (Exception e) {
                return;
            }
        }
        inflater.setFactory2(new BackgroundFactory());
    }

    private static final class BackgroundFactory implements LayoutInflater.Factory2 {

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if (!hasBackgroundAttributes(attrs) || "fragment".equals(name)) {
                return null;
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = null;
            if (name.indexOf('.') == -1) {
                for (int i = 0; i < VIEW_PACKAGES.length && view == null; i++) {
                    view = create(inflater, name, VIEW_PACKAGES[i], attrs);
                }
            } else {
                view = create(inflater, name, null, attrs);
            }
            if (view == null) {
                throw new InflateException("No view class for " + name);
            }
            view.setBackgroundDrawable(buildBackground(context, attrs));
            return view;
        }

        private View create(LayoutInflater inflater, String name, String prefix, AttributeSet attrs) {
            try {
                return inflater.createView(name, prefix, attrs);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }

    private static boolean hasBackgroundAttributes(AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeName(i).startsWith(PREFIX)) {
                return true;
            }
        }
        return false;
    }

    private static GradientDrawable buildBackground(Context context, AttributeSet attrs) {
        GradientDrawable drawable = new GradientDrawable();
        int strokeWidth = 0;
        int strokeColor = Color.TRANSPARENT;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("bl_solid_color".equals(name)) {
                drawable.setColor(readColor(context, attrs, i));
            } else if ("bl_corners_radius".equals(name)) {
                drawable.setCornerRadius(readDimension(context, attrs, i));
            } else if ("bl_stroke_width".equals(name)) {
                strokeWidth = (int) readDimension(context, attrs, i);
            } else if ("bl_stroke_color".equals(name)) {
                strokeColor = readColor(context, attrs, i);
            }
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    private static int readColor(Context context, AttributeSet attrs, int index) {
        String value = attrs.getAttributeValue(index).trim();
        if (value.startsWith("@")) {
            return context.getResources().getColor(attrs.getAttributeResourceValue(index, 0));
        }
        return Color.parseColor(value);
    }

    /**
     * A dimension reads as a reference or as a number with a unit ("8dp", "8.0dip", "12sp", "2px").
     */
    private static float readDimension(Context context, AttributeSet attrs, int index) {
        String value = attrs.getAttributeValue(index).trim();
        if (value.startsWith("@")) {
            return context.getResources().getDimension(attrs.getAttributeResourceValue(index, 0));
        }
        int end = 0;
        while (end < value.length() && (Character.isDigit(value.charAt(end)) || value.charAt(end) == '.'
                || value.charAt(end) == '-')) {
            end++;
        }
        float number = Float.parseFloat(value.substring(0, end));
        String unit = value.substring(end);
        int typedUnit;
        if ("px".equals(unit)) {
            typedUnit = TypedValue.COMPLEX_UNIT_PX;
        } else if ("sp".equals(unit)) {
            typedUnit = TypedValue.COMPLEX_UNIT_SP;
        } else {
            typedUnit = TypedValue.COMPLEX_UNIT_DIP;
        }
        return TypedValue.applyDimension(typedUnit, number, context.getResources().getDisplayMetrics());
    }
}
