/*
 * Lists the user's one-to-one IM conversations that have a last message, newest first, in a
 * ListView backed by the conversations field. refresh rebuilds that list on three paths: when
 * joinIm calls back, on each onResume, and on each MessageEvent notification, which update reposts
 * to the UI thread. The adapter and the row click both read the same list, so refresh has to end
 * with notifyDataSetChanged. A tapped row's position is used directly as an index into that list.
 */
package cn.com.ralrinix.parentchart.chart;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.util.DateUtil;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The user's private chats over the IM: the other user, the last message, its time and the number
 * unread; a tap opens the chat. The list follows new messages while the screen is open.
 */
public class ConversationListActivity extends BaseActivity implements Observer {

    /**
     * Refilled in place by refresh and never replaced, because the adapter and the click listener
     * both read this same instance.
     */
    private final List<TIMConversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_conversation_list);
        ((TextView) findViewById(R.id.text_title)).setText("消息列表");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.list);
        adapter = new ConversationAdapter(this);
        listView.setAdapter(adapter);
        listView.setEmptyView(findViewById(R.id.text_empty));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position equals the list index because no header views are added. The peer id is
                // what ChatActivity is opened with.
                ChatActivity.navToChat(ConversationListActivity.this, conversations.get(position).getPeer());
            }
        });
        // Paired with deleteObserver in onDestroy. Without the removal, the Observable would keep
        // a reference to this finished activity and go on calling refresh on it.
        MessageEvent.getInstance().addObserver(this);
        // refresh runs again when joinIm calls the runnable, so the list is read after joining as
        // well as in the onResume that follows onCreate.
        ChatActivity.joinIm(this, new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // update can be called on the thread that posts the event, so refresh is moved to the UI
        // thread, where the adapter's list may change. The event data is ignored; any event causes
        // a full reload.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /** Reloads the private chats that have a message, the latest first. */
    private void refresh() {
        conversations.clear();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            // Conversations that are not C2C are skipped, and so are empty ones. Because of the
            // null check, the comparator and getView can call getLastMsg().timestamp() without
            // checking.
            if (conversation.getType() == TIMConversationType.C2C && conversation.getLastMsg() != null) {
                conversations.add(conversation);
            }
        }
        java.util.Collections.sort(conversations, new java.util.Comparator<TIMConversation>() {
            @Override
            public int compare(TIMConversation a, TIMConversation b) {
                // Comparing b to a sorts in descending order, so last messages at 200 and 100 put
                // the 200 conversation first. Long.compare avoids the overflow that subtracting
                // could cause.
                return Long.compare(b.getLastMsg().timestamp(), a.getLastMsg().timestamp());
            }
        });
        adapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends BaseAdapter {
        private final Context context;

        ConversationAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_conversation, parent, false);
            }
            TIMConversation conversation = conversations.get(position);
            TIMMessage last = conversation.getLastMsg();
            // MessageFactory returns null for an empty message or for element kinds other than
            // text, sound and custom; such rows show an empty summary. A CustomMessage also gives
            // "".
            Message message = MessageFactory.getMessage(last);
            ((TextView) convertView.findViewById(R.id.text_name)).setText(conversation.getPeer());
            ((TextView) convertView.findViewById(R.id.text_message)).setText(message == null ? "" : message.getSummary());
            ((TextView) convertView.findViewById(R.id.text_time)).setText(DateUtil.format(last.timestamp() * 1000));
            TextView unread = (TextView) convertView.findViewById(R.id.text_unread);
            long count = conversation.getUnreadMessageNum();
            // The badge hides at zero, but its text is still set every time, so a recycled row
            // never shows another conversation's count.
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            unread.setText(String.valueOf(count));
            return convertView;
        }
    }
}
