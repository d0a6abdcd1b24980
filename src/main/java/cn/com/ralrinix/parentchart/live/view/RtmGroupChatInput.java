/*
 * A compound input bar for group chat that inflates groupchat_input into itself and switches
 * between typing with the soft keyboard, an emoticon grid and an extra panel. updateView is the
 * single place where modes change: it ignores a request for the current mode, calls
 * leavingCurrentState to hide whatever the old mode showed, and then shows the new mode's panel or
 * keyboard. Each text change calls sending() on the attached AgoraChatView, and the send button
 * calls its sendText(), so setChatView must be called before the user types or taps send. The
 * emoticon grid is built from asset images the first time EMOTICON mode is entered.
 */
package cn.com.ralrinix.parentchart.live.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;

import java.io.IOException;
import java.io.InputStream;

public class RtmGroupChatInput extends RelativeLayout
        implements TextWatcher, View.OnClickListener {

    private static final String TAG = "ChatInput";

    /**
     * Starts as NONE, so the first updateView call to any real mode is never skipped as a repeat.
     */
    private InputMode inputMode = InputMode.NONE;

    public enum InputMode {
        TEXT, VOICE, EMOTICON, MORE, VIDEO, NONE
    }

    private LinearLayout morePanel, textPanel, emoticonPanel;

    private ImageButton btnVoice, btnEmotion, btnKeyboard;
    private TextView btnSend;
    private EditText editText;

    /**
     * Set only by setView; setSendBtn returns early when it is true.
     */
    private boolean isGoneSend;

    private AgoraChatView chatView;

    /**
     * Guards prepareEmoticon, so the rows of images are added to emoticonPanel once rather than on
     * every entry into EMOTICON mode.
     */
    private boolean isEmoticonReady;
    private boolean isSendVisible;

    private final int REQUEST_CODE_ASK_PERMISSIONS = 100;


    /**
     * Inflating with this view as the root makes the layout's children its own, so the
     * findViewById calls in initView resolve against them.
     */
    public RtmGroupChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.groupchat_input, this);
        initView();
    }

    private void initView() {
        textPanel = (LinearLayout) findViewById(R.id.text_panel);

        btnSend = (TextView) findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);

        btnVoice = (ImageButton) findViewById(R.id.btn_voice);
        btnVoice.setOnClickListener(this);

        btnEmotion = (ImageButton) findViewById(R.id.btnEmoticon);
        btnEmotion.setOnClickListener(this);

        morePanel = (LinearLayout) findViewById(R.id.morePanel);
        findViewById(R.id.btn_add).setOnClickListener(this);
        setSendBtn();

        btnKeyboard = (ImageButton) findViewById(R.id.btn_keyboard);
        btnKeyboard.setOnClickListener(this);

        editText = (EditText) findViewById(R.id.input);
        editText.addTextChangedListener(this);
        // Tapping into the field switches to TEXT mode, which also closes an open emoticon or more
        // panel through leavingCurrentState.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    updateView(InputMode.TEXT);
                }
            }
        });

        isSendVisible = ((editText.getText().length() == 0) ? false : true);

        emoticonPanel = (LinearLayout) findViewById(R.id.emoticonPanel);
    }

    /**
     * Also hides the emoticon button, so after this call EMOTICON mode can only be reached through
     * setInputMode.
     */
    public void setView(){
        isGoneSend = true;

        // The cast requires textPanel's parent to be a LinearLayout; the margin values are pixels,
        // not dp.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textPanel.getLayoutParams();
        params.setMargins(20, 0, 0, 0);
        textPanel.setLayoutParams(params);
        btnVoice.setVisibility(GONE);
        btnSend.setVisibility(VISIBLE);
        btnEmotion.setVisibility(GONE);
    }

    private void updateView(InputMode mode) {
        if (mode == inputMode) {
            return;
        }

        leavingCurrentState();
        // The mode is stored before requestFocus, so the focus listener's own updateView(TEXT)
        // call sees TEXT as current and returns at once instead of re-entering.
        inputMode = mode;

        switch (mode) {
            case MORE:
                morePanel.setVisibility(VISIBLE);
                break;
            case TEXT:
                // The keyboard is shown only if the field actually took focus.
                if (editText.requestFocus()) {
                    InputMethodManager manager = (InputMethodManager) getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case EMOTICON:
                if (!isEmoticonReady) {
                    prepareEmoticon();
                }
                emoticonPanel.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Undoes only what the current mode showed; VOICE, VIDEO and NONE have no case, so nothing
     * changes for them. For TEXT, the keyboard is hidden through the window token of the
     * activity's focused view, which requires the context to be an Activity. Clearing focus
     * afterwards lets a later tap on the field fire the focus listener again.
     */
    private void leavingCurrentState() {
        switch (inputMode) {
            case MORE:
                morePanel.setVisibility(GONE);
                break;
            case TEXT:
                View view = ((Activity) getContext()).getCurrentFocus();
                InputMethodManager manager = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                editText.clearFocus();
                break;
            case EMOTICON:
                emoticonPanel.setVisibility(GONE);
                break;
        }
    }

    public void setChatView(AgoraChatView view) {
        chatView = view;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs for typed text, appended emoticons and setText alike; only non-empty text calls
        // chatView.sending(), so emptying the field sends no notice.
        isSendVisible = (text != null && text.length() > 0);
        setSendBtn();
        if(isSendVisible){
            chatView.sending();
        }
    }

    private void setSendBtn() {
        if(isGoneSend){
            return;
        }
    }

    /**
     * Builds 5 rows of 7 images, 35 in all, numbered 0 to 34. Each image is scaled by 3.5, so a 20
     * by 20 pixel image becomes 70 by 70. An asset that cannot be opened is skipped, and its row
     * holds fewer images.
     */
    private void prepareEmoticon() {
        if (emoticonPanel == null) {
            return;
        }

        final int pageCount = 5;
        final int perPage = 7;

        for (int i = 0; i < pageCount; i++) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setLayoutParams(
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            1.0F));

            for (int j = 0; j < perPage; j++) {
                try {
                    // index is i * 7 + j, so row 2, column 3 loads emoticon/17.gif. It is final so
                    // the click listener below can capture it.
                    final int index = i * perPage + j;
                    InputStream open = getContext().getAssets()
                            .open(String.format("emoticon/%d.gif", index));
                    Log.e("log", String.format("emoticon/%d.gif", index) + "##" + index);
                    Bitmap bitmap = BitmapFactory.decodeStream(open);
                    Matrix matrix = new Matrix();
                    int wid = bitmap.getWidth();
                    int hgt = bitmap.getHeight();
                    //定义缩放矩阵
                    float ratio = 3.5f;
                    matrix.postScale(ratio, ratio);
                    //创建经过缩放的图片
                    final Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, wid, hgt, matrix, true);
                    ImageView imageview = new ImageView(getContext());
                    imageview.setImageBitmap(resizedBitmap);
                    imageview.setLayoutParams(
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0F));
                    layout.addView(imageview);
                    imageview.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Appends the index digits, such as "17", covered by an ImageSpan of
                            // the same bitmap. The field shows the picture while its text, and
                            // what getText returns, holds the number.
                            String emoji = String.valueOf(index);
                            SpannableString spannableString = new SpannableString(
                                    String.valueOf(index));
                            spannableString.setSpan(
                                    new ImageSpan(getContext(), resizedBitmap, ImageSpan.ALIGN_BASELINE),
                                    0, emoji.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            editText.append(spannableString);
                        }
                    });
                    open.close();
                } catch (IOException e) {
                }
            }
            // Each row is added even if none of its images loaded.
            emoticonPanel.addView(layout);
        }
        isEmoticonReady = true;
    }


    /**
     * btn_add and btnEmoticon toggle between their panel and TEXT, so a second tap on either
     * returns to typing with the keyboard.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send) {
            chatView.sendText();
        }
        if (id == R.id.btn_add) {
            updateView(inputMode == InputMode.MORE ? InputMode.TEXT : InputMode.MORE);
        }
        if (id == R.id.btn_keyboard) {
            updateView(InputMode.TEXT);
        }
        if (id == R.id.btnEmoticon) {
            updateView(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON);
        }
    }

    /**
     * Returns the field's live Editable, in which emoticons appear as their index digits.
     */
    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * Goes through the same transition as the buttons; asking for the current mode does nothing.
     */
    public void setInputMode(InputMode mode) {
        updateView(mode);
    }

}
