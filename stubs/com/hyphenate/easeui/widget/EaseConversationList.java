package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Easemob UI kit's conversation list (a plain list that lets the code run): a
 * row per conversation, showing its id. Each time it is given conversations it tells the one
 * refresh listener, set for the whole process.
 */
public class EaseConversationList extends ListView {

    public interface RefreshMessage {
        void OnRefreshMessage(List<EMConversation> conversations);
    }

    private static RefreshMessage refreshListener;

    private final List<EMConversation> conversations = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    public EaseConversationList(Context context) {
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        setAdapter(adapter);
    }

    public static void setRefreshListerner(RefreshMessage listener) {
        refreshListener = listener;
    }

    /** Shows these conversations in place of the earlier ones. */
    public void setConversations(List<EMConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        adapter.clear();
        for (EMConversation conversation : list) {
            adapter.add(conversation.conversationId());
        }
        if (refreshListener != null) {
            refreshListener.OnRefreshMessage(conversations);
        }
    }

    public EMConversation getConversation(int position) {
        return conversations.get(position);
    }
}
