/*
 * Turns messages into chat rows for a ListView: getView either reuses a recycled row's ViewHolder
 * or inflates the layout and attaches a new one, then hands the holder to the message, which fills
 * the row itself. For the user's own messages it also loads the right avatar from the stored
 * user's urlicon with Glide. It reads the same list that ChatActivity edits, so rows follow that
 * list after notifyDataSetChanged.
 */
package cn.com.ralrinix.parentchart.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.util.BTPreferences;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.ui.CircleImageView;

import java.util.List;

/**
 * The rows of a chat: each message draws itself into the row's left or right bubble.
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    /**
     * Layout id used to inflate each new row.
     */
    private int resourceId;

    public ChatAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    /**
     * Looks up a row's views once, when the row is inflated; the holder then rides on the row's
     * tag.
     */
    public static class ViewHolder {
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public ImageView error;
        public TextView sender;
        public TextView systemMessage;
        public ProgressBar sending;
        public TextView rightDesc;
        public CircleImageView rightAvatar;
        public CircleImageView leftAvatar;

        public ViewHolder(View view) {
            leftMessage = (RelativeLayout) view.findViewById(R.id.leftMessage);
            rightMessage = (RelativeLayout) view.findViewById(R.id.rightMessage);
            leftPanel = (RelativeLayout) view.findViewById(R.id.leftPanel);
            rightPanel = (RelativeLayout) view.findViewById(R.id.rightPanel);
            sending = (ProgressBar) view.findViewById(R.id.sending);
            error = (ImageView) view.findViewById(R.id.sendError);
            sender = (TextView) view.findViewById(R.id.sender);
            rightDesc = (TextView) view.findViewById(R.id.rightDesc);
            systemMessage = (TextView) view.findViewById(R.id.systemMessage);
            rightAvatar = (CircleImageView) view.findViewById(R.id.rightAvatar);
            leftAvatar = (CircleImageView) view.findViewById(R.id.leftAvatar);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        if (convertView != null) {
            view = convertView;
            // Every row built here carries a ViewHolder tag, so the cast holds for any view this
            // adapter made.
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflated with a null parent, so the root's layout_ attributes from the XML are not
            // applied.
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        Message message = getItem(position);
        message.showMessage(viewHolder, getContext());
        // Only own messages get an avatar here; the left avatar is not touched in this method.
        if (message.isSelf()) {
            Glide.with(getContext()).load(BTPreferences.getInstance(getContext()).getmUser().getUrlicon()).into(viewHolder.rightAvatar);
        }
        return view;
    }
}
