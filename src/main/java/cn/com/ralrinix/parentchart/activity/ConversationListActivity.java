/*
 * Shows the list of recent conversations by placing an EaseConversationListFragment in the fl_chat
 * container, and opens ChatActivity when one is tapped. onCreate sets the layout, binds views,
 * attaches the fragment, then registers with EventBus. From then on, an AnyEventBus event whose
 * description is "RefreshMessage" reloads the list, until onDestroy unregisters. On a tap, the
 * other party's id, nickname and icon are read from the conversation's last message and passed as
 * extras, together with the current user's own nickname and icon.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.chart.ChatActivity;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.util.BTPreferences;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.exceptions.HyphenateException;

import de.greenrobot.event.EventBus;

/**
 * 最近联系人界面
 */
public class ConversationListActivity extends BaseActivity {

    private EaseConversationListFragment conversationListFragment;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.rl_save)
    RelativeLayout rlSave;
    @Bind(R.id.fl_chat)
    FrameLayout flChat;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversationlist);
        ButterKnife.bind(this);
        // initView replaces this instance with a new one, so only the later instance is shown and
        // refreshed.
        conversationListFragment = new EaseConversationListFragment();

        initView();
        // Registering last means the fragment field is already set when the first event can
        // arrive.
        EventBus.getDefault().register(this);
    }
    /**
     * EventBus runs this on the main thread for each AnyEventBus posted. A null description or any
     * text other than exactly "RefreshMessage" is ignored.
     */
    public void onEventMainThread(AnyEventBus evnt){
        String  msg=evnt.getDiscribe();
        if(msg!=null&&msg.equals("RefreshMessage")){
           conversationListFragment.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed and
        // releases the bus's reference to it.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        textTitle.setText("消息列表");
        // This is the instance that is committed into fl_chat and that onEventMainThread
        // refreshes.
        conversationListFragment=new EaseConversationListFragment();
        //设置fragment显示内容
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, conversationListFragment).commit();
        //点击事件监听
        conversationListFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {

                // 进入聊天页面
                EMMessage message = conversation.getLastMessage();
                String from = message.getFrom();
                //把拿到的值，作为聊天添加的用户名字
                Bundle messagebun =  new  Bundle();
                // If the current user sent the last message, the other party is the recipient, and
                // its name and icon come from the kEMExtChatterNickname/kEMExtChatterIcon
                // attributes. Otherwise the other party is the sender, and they come from
                // kEMExtNickname/kEMExtIcon. Both branches write the same output keys, so the chat
                // screen reads one set.
                if(message.direct() == EMMessage.Direct.SEND){
                    messagebun.putString("userId", message.getTo());

                    // userId is already stored before this block. If the nickname attribute is
                    // missing, the exception also skips the icon line, so neither value is stored
                    // and only the stack trace is printed.
                    try {
                        messagebun.putString("kEMExtChatterNickname", message.getStringAttribute("kEMExtChatterNickname"));
                        messagebun.putString("kEMExtChatterIcon", message.getStringAttribute("kEMExtChatterIcon"));
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }else{
                    messagebun.putString("userId", message.getFrom());
                    try {
                        messagebun.putString("kEMExtChatterNickname", message.getStringAttribute("kEMExtNickname"));
                        messagebun.putString("kEMExtChatterIcon", message.getStringAttribute("kEMExtIcon"));
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }

                }

                // The current user's own icon and nickname come from the user saved in
                // BTPreferences. They are passed under keys that differ from the other party's.
                messagebun.putString("kEMExtIcon", BTPreferences.getInstance(ConversationListActivity.this).getmUser().getUrlicon());
                messagebun.putString("kEMExtNickname", BTPreferences.getInstance(ConversationListActivity.this).getmUser().getNickName());
                // Everything gathered in the bundle reaches ChatActivity as intent extras.
                startActivity(new Intent(ConversationListActivity.this, ChatActivity.class).putExtras(messagebun));
            }
        });
    }

    /**
     * The back image's click calls this through the binder and simply closes the screen.
     */
    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
