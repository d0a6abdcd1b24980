package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Stand-in for the Tencent IM presentation layer's chat presenter: joins one conversation to a
 * ChatView. Messages from others in the conversation go to showMessage as they arrive; the
 * screen's own sent messages come back through onSendMessageSuccess only.
 */
public class ChatPresenter implements Observer {
    private static final int PAGE = 20;

    private final ChatView view;
    private final TIMConversation conversation;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        this.conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    /** Listens for new messages, shows the newest page of history, then any saved draft. */
    public void start() {
        MessageEvent.getInstance().addObserver(this);
        getMessage(null);
        TIMMessageDraft draft = conversation.getDraft();
        if (draft != null) {
            view.showDraft(draft);
        }
    }

    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
    }

    /** The page of history older than message (the newest page for null) goes to showMessage. */
    public void getMessage(TIMMessage message) {
        conversation.getMessage(PAGE, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                view.showMessage(messages);
            }
        });
    }

    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                view.onSendMessageSuccess(msg);
            }
        });
    }

    /** A message that is heard but not kept, such as a typing notice. */
    public void sendOnlineMessage(final TIMMessage message) {
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
            }
        });
    }

    /** Keeps the message's elements as the conversation's draft; null removes the draft. */
    public void saveDraft(TIMMessage message) {
        if (message == null) {
            conversation.setDraft(null);
            return;
        }
        TIMMessageDraft draft = new TIMMessageDraft();
        for (int i = 0; i < message.getElementCount(); i++) {
            draft.addElem(message.getElement(i));
        }
        conversation.setDraft(draft);
    }

    public void readMessages() {
        conversation.setReadMessage();
    }

    @Override
    public void update(Observable observable, Object data) {
        if (!(data instanceof TIMMessage)) {
            return;
        }
        TIMMessage message = (TIMMessage) data;
        TIMConversation from = message.getConversation();
        if (message.isSelf() || from == null || from.getType() != conversation.getType()
                || !from.getPeer().equals(conversation.getPeer())) {
            return;
        }
        view.showMessage(message);
    }
}
