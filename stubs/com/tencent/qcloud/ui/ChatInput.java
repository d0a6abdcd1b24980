/*
 * Forwards button and typing events to the ChatView given by setChatView; until one is set, clicks
 * and typing do nothing, and the talk button still takes its touches. Typing calls sending() only
 * while the box is non-empty, and emptying the box disables the send button.
 */
package com.tencent.qcloud.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.presentation.viewfeatures.ChatView;

/**
 * Stand-in for the Tencent IM UI kit's chat input panel, its children built in code: a
 * text/voice switch, the text box (or, in voice mode, a hold-to-talk button) and a send button.
 * Typing reports sending(), the send button sendText(), and holding the talk button
 * startSendVoice(), then endSendVoice() on release or cancelSendVoice() when the finger leaves it.
 */
public class ChatInput extends LinearLayout {

    public enum InputMode {
        NONE,
        TEXT,
        VOICE
    }

    private final Button switchButton;
    private final EditText editText;
    private final Button talkButton;
    private final Button sendButton;
    private ChatView chatView;
    private InputMode inputMode = InputMode.NONE;

    public ChatInput(Context context) {
        this(context, null);
    }

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        switchButton = new Button(context);
        switchButton.setText("语音");
        addView(switchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setMaxLines(4);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        talkButton = new Button(context);
        talkButton.setText("按住 说话");
        talkButton.setVisibility(GONE);
        addView(talkButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setEnabled(false);
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        switchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputMode(inputMode == InputMode.VOICE ? InputMode.TEXT : InputMode.VOICE);
            }
        });
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatView != null) {
                    chatView.sendText();
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sendButton.setEnabled(s.length() > 0);
                if (s.length() > 0 && chatView != null) {
                    chatView.sending();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        talkButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (chatView == null) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        talkButton.setText("松开 结束");
                        chatView.startSendVoice();
                        break;
                    case MotionEvent.ACTION_UP:
                        talkButton.setText("按住 说话");
                        if (event.getX() >= 0 && event.getY() >= 0
                                && event.getX() <= v.getWidth() && event.getY() <= v.getHeight()) {
                            chatView.endSendVoice();
                        } else {
                            chatView.cancelSendVoice();
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        talkButton.setText("按住 说话");
                        chatView.cancelSendVoice();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /** Lays the panel out for typing. */
    public void setView() {
        setInputMode(InputMode.TEXT);
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    /** NONE puts the keyboard away; TEXT shows the text box; VOICE the hold-to-talk button. */
    public void setInputMode(InputMode mode) {
        inputMode = mode;
        switch (mode) {
            case VOICE:
                hideKeyboard();
                editText.setVisibility(GONE);
                talkButton.setVisibility(VISIBLE);
                switchButton.setText("键盘");
                break;
            case TEXT:
                editText.setVisibility(VISIBLE);
                talkButton.setVisibility(GONE);
                switchButton.setText("语音");
                break;
            default:
                hideKeyboard();
                editText.clearFocus();
                break;
        }
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
