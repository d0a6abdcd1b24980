/*
 * Exercises BaseAdapter through a minimal subclass whose rows are TextViews. A holder created and
 * bound by hand shows the item at its position. Once the adapter sits in a measured and laid-out
 * RecyclerView, a tap on a row reaches the listener given to setOnItemClickListener with that
 * row's item.
 */
package com.obravex.common.view;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A row shows its item, and a row's click reports its position and item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseAdapterTest {

    /** Rows are TextViews showing the item; a tap reports the row like the app's adapters do. */
    static class TextAdapter extends BaseAdapter<String> {
        TextAdapter(List<String> list) {
            super(list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // mContext, mList and mListener are BaseAdapter fields the subclass reads directly;
            // the context is taken from the parent each time a holder is made.
            mContext = parent.getContext();
            final TextView tv = new TextView(mContext);
            return new RecyclerView.ViewHolder(tv) {
                {
                    // The listener is attached in the holder's instance initializer so it can call
                    // this holder's getLayoutPosition, which is read at tap time, not at creation,
                    // so the reported position and item follow where the row currently sits.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no listener set, a tap does nothing.
                            if (mListener != null) {
                                mListener.onItemClick(v, getLayoutPosition(), mList.get(getLayoutPosition()));
                            }
                        }
                    });
                }
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mList.get(position));
        }
    }

    @Test
    public void rowsAndClicks() {
        TextAdapter adapter = new TextAdapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        // Binding position 2 of [a, b, c] sets the text to c, which is checked without any
        // RecyclerView.
        adapter.onBindViewHolder(holder, 2);
        assertEquals("c", ((TextView) holder.itemView).getText().toString());

        final List<Object> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int position, String data) {
                clicked.add(data);
            }
        });
        // A holder not in a RecyclerView has layout position -1; use a real one.
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        recyclerView.setAdapter(adapter);
        // Exact 480 by 800 specs followed by layout make the LinearLayoutManager create rows; the
        // three short TextViews all fit, so three children are expected.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        assertEquals(3, recyclerView.getChildCount());
        // Child 1 is the row at position 1, so the listener records b.
        recyclerView.getChildAt(1).performClick();
        assertEquals(Collections.<Object>singletonList("b"), clicked);
    }
}
