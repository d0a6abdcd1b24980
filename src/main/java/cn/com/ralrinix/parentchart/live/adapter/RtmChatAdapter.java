/*
 * Turns a list of live-room chat messages into list rows. getView reuses a recycled row and its
 * holder, or inflates a new one. It then lets the message fill the row itself through showMessage.
 * Last, it loads one avatar with Glide. For the user's own messages this is the signed-in user's
 * icon from BTPreferences, on the right. For anyone else it is the sender's icon, on the left.
 */
package cn.com.ralrinix.parentchart.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.com.ralrinix.parentchart.chart.ChatAdapter;
import cn.com.ralrinix.parentchart.live.model.AgoraUserModel;
import cn.com.ralrinix.parentchart.live.model.Message;
import cn.com.ralrinix.parentchart.util.BTPreferences;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The chat of a live room: each message draws itself into the row's left or right bubble, with
 * the sender's icon once the room has told it.
 */
public class RtmChatAdapter extends ArrayAdapter<Message> {

    private final String TAG = "RtmChatAdapter";
    /**
     * The row layout id. It is kept here to inflate each new row, and the same id also goes to the
     * ArrayAdapter parent.
     */
    private int resourceId;

    public RtmChatAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    /** A row's views, found as ChatAdapter finds them. */
    public static class ViewHolder extends ChatAdapter.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        if (convertView != null) {
            view = convertView;
            // A recycled row always carries the holder set when it was first inflated, so its
            // views are not looked up again.
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        Message message = getItem(position);
        message.showMessage(viewHolder, getContext());
        if (message.isSelf()) {
            Glide.with(getContext()).load(BTPreferences.getInstance(getContext()).getmUser().getUrlicon()).into(viewHolder.rightAvatar);
        } else {
            // The sender's model can be null until the room has reported the user, so null is
            // passed as the address instead of being dereferenced.
            AgoraUserModel user = message.getMessage().getUserModel();
            Glide.with(getContext()).load(user == null ? null : user.getUserIcon()).into(viewHolder.leftAvatar);
        }
        return view;
    }
}
