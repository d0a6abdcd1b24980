package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;

/**
 * Stand-in for the Easemob UI kit's conversation list screen (a plain stand-in that lets the code
 * run): an EaseConversationList built in code, whose tapped row goes to the item click listener.
 * The Easemob chat service loads native code that does not run here, so it is not asked: the list
 * is empty, and refresh shows it empty again.
 */
public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    private EaseConversationList conversationList;
    private EaseConversationListItemClickListener itemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        conversationList = new EaseConversationList(getActivity());
        conversationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onListItemClicked(conversationList.getConversation(position));
                }
            }
        });
        refresh();
        return conversationList;
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void refresh() {
        if (conversationList != null) {
            conversationList.setConversations(new ArrayList<EMConversation>());
        }
    }
}
