package cn.com.ralrinix.parentchart.live.adapter;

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
import cn.com.ralrinix.parentchart.live.model.AgoraUserModel;
import cn.com.ralrinix.parentchart.live.model.Message;
import cn.com.ralrinix.parentchart.util.BTPreferences;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.ui.CircleImageView;

import java.util.List;

/**
 * The chat of a live room: each message draws itself into the row's left or right bubble, with
 * the sender's icon once the room has told it.
 */
public class RtmChatAdapter extends ArrayAdapter<Message> {

    private final String TAG = "RtmChatAdapter";
    private int resourceId;

    public RtmChatAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    public class ViewHolder {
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
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.leftMessage = (RelativeLayout) view.findViewById(R.id.leftMessage);
            viewHolder.rightMessage = (RelativeLayout) view.findViewById(R.id.rightMessage);
            viewHolder.leftPanel = (RelativeLayout) view.findViewById(R.id.leftPanel);
            viewHolder.rightPanel = (RelativeLayout) view.findViewById(R.id.rightPanel);
            viewHolder.sending = (ProgressBar) view.findViewById(R.id.sending);
            viewHolder.error = (ImageView) view.findViewById(R.id.sendError);
            viewHolder.sender = (TextView) view.findViewById(R.id.sender);
            viewHolder.rightDesc = (TextView) view.findViewById(R.id.rightDesc);
            viewHolder.systemMessage = (TextView) view.findViewById(R.id.systemMessage);
            viewHolder.rightAvatar = (CircleImageView) view.findViewById(R.id.rightAvatar);
            viewHolder.leftAvatar = (CircleImageView) view.findViewById(R.id.leftAvatar);
            view.setTag(viewHolder);
        }
        Message message = getItem(position);
        message.showMessage(viewHolder, getContext());
        if (message.isSelf()) {
            Glide.with(getContext()).load(BTPreferences.getInstance(getContext()).getmUser().getUrlicon()).into(viewHolder.rightAvatar);
        } else {
            AgoraUserModel user = message.getMessage().getUserModel();
            Glide.with(getContext()).load(user == null ? null : user.getUserIcon()).into(viewHolder.leftAvatar);
        }
        return view;
    }
}
