/*
 * Declares what a chat display must offer: showing one message or a batch, toasts, send-outcome
 * callbacks, and sending the typed text.
 */
package cn.com.ralrinix.parentchart.live.view;

import cn.com.ralrinix.parentchart.live.model.Message;

import java.util.List;

public interface AgoraChatView {

    void showMessage(List<Message> list);

    void showMessage(Message message);

    void showToast(String s);

    void onSendMessageSuccess(Message message);

    void onSendMessageFail(int i, String s, Message message);

    void sending();

    void sendText();
}
