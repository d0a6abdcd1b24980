/*
 * Shows chat messages in a ListView. The current user's own messages go in a right-hand bubble and
 * everyone else's go in a left-hand bubble with a sender name, each with an avatar. getView reads
 * the first body element's text, splits off the embedded name and avatar URL, builds a fresh
 * TextView for the content and places it on the matching side. A timestamp header is hidden when a
 * message follows the previous one within 60 timestamp units.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.MessageCotent;
import cn.com.ralrinix.parentchart.bean.RspMsgList;
import cn.com.ralrinix.parentchart.chart.VoiceMessage;
import cn.com.ralrinix.parentchart.util.BTPreferences;
import cn.com.ralrinix.parentchart.util.DateUtil;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.ui.CircleImageView;

import java.util.List;

public class LiveChatAdapter extends BaseAdapter {

    private List<RspMsgList> objects;
    private int resourceId;
    private Context context;
    /**
     * The holder and row are held in fields and overwritten on every getView call, so they only
     * describe the row currently being built.
     */
    private ViewHolder viewHolder;
    private View view;
    private VoiceMessage.OnPlayAudioListener mListener;
    private final String TAG = "RtmChatAdapter";

    /**
     * Swaps in the new list and redraws every row; a null list shows as empty.
     */
    public void setData(List<RspMsgList> messages) {
        objects = messages;
        notifyDataSetChanged();
    }

    /**
     * textViewResourceId is the row layout inflated for every message, and it must contain every
     * id the holder looks up.
     */
    public LiveChatAdapter(Context context, int textViewResourceId, List<RspMsgList> objects) {
        this.context = context;
        resourceId = textViewResourceId;
        this.objects = objects;
    }

    @Override
    public int getCount() {
        return objects == null ? 0 : objects.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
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
        RspMsgList message = objects.get(position);

        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(resourceId, null);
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



        //目前可展示普通文本消息
        //消息文本格式: 内容[username]昵称[userurl]头像地址

        MessageCotent msgContent1 = message.getMsgBody().get(0).getMsgContent();


            // A new TextView is built on each bind, and the side's container is emptied before it
            // is added, so a recycled row never shows two bubbles.
            TextView tv = new TextView(context);
            tv.setTextSize(14);
            // When the text lacks "[username]" followed by "[userurl]", the whole text is shown
            // with no name or avatar. For "hi[username]Ann[userurl]u.png" the parts are "hi", "Ann"
            // (skipping 10 chars) and "u.png" (skipping 9 chars).
            String text = msgContent1.getText();
            int nameIndex = text.indexOf("[username]");
            int urlIndex = text.indexOf("[userurl]");
            String photoUrl = null;
            String name = "";
            if (nameIndex < 0 || urlIndex < nameIndex + 10) {
                tv.setText(text);
            } else {
                tv.setText(text.substring(0,nameIndex));
                photoUrl = text.substring(urlIndex+9,text.length());
                name = text.substring(nameIndex+10,urlIndex);
            }
        // A message counts as the user's own when its sender account equals the stored user's
        // identifier. Own messages show no sender name and hide the sending progress bar.
        if (message.getFrom_Account().equals(BTPreferences.getInstance(context).getmUser().getIdentifier())) {
            if (viewHolder.rightMessage != null) {
                viewHolder.rightMessage.removeAllViews();
            }
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            viewHolder.sending.setVisibility(View.GONE);
            tv.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.rightMessage.addView(tv);


            // photoUrl is still null here when the text had no markers.
            Glide.with(context).load(photoUrl).into(viewHolder.rightAvatar);

        } else {
            // Other users' messages show the parsed name followed by a colon. Without markers the
            // name is empty and only ":" shows.
            viewHolder.sender.setText(name+":");
            viewHolder.leftPanel.setVisibility(View.VISIBLE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            tv.setTextColor(context.getResources().getColor(R.color.color4A));
            if (viewHolder.leftMessage != null) {
                viewHolder.leftMessage.removeAllViews();
            }
            viewHolder.leftMessage.addView(tv);


            Glide.with(context).load(photoUrl).into(viewHolder.leftAvatar);
        }

        // The first row always shows the header. For later rows, stamps 1000 then 1045 differ by
        // 45 and hide it, while 1000 then 1061 show it. The stamp is multiplied by 1000 before
        // formatting.
        if (position != 0&&objects.get(position).getMsgTimeStamp()-objects.get(position-1).getMsgTimeStamp()<=60) {
            viewHolder.systemMessage.setVisibility(View.GONE);
        }else {
            viewHolder.systemMessage.setVisibility(View.VISIBLE);
            viewHolder.systemMessage.setText(DateUtil.format(objects.get(position).getMsgTimeStamp()*1000));
        }
        return view;
    }

}
