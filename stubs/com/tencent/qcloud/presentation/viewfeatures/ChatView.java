package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

/**
 * Stand-in for the Tencent IM presentation layer's chat screen contract: what ChatPresenter
 * reports to the screen, and what ChatInput asks of it.
 */
public interface ChatView {
    /** One new message; null asks only for a refresh. */
    void showMessage(TIMMessage message);

    /** Older messages, newest first. */
    void showMessage(List<TIMMessage> messages);

    void showRevokeMessage(TIMMessageLocator locator);

    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    void onSendMessageFail(int code, String desc, TIMMessage message);

    void sendImage();

    void sendPhoto();

    void sendText();

    void sendFile();

    void startSendVoice();

    void endSendVoice();

    void cancelSendVoice();

    void sendVideo(String fileName);

    /** The user is typing. */
    void sending();

    void showDraft(TIMMessageDraft draft);

    void videoAction();

    void showToast(String msg);
}
