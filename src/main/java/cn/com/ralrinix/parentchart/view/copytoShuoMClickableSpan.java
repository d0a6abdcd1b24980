/*
 * Span that only recolours its text to R.color.black. Clicks do nothing, and because
 * super.updateDrawState is not called, no link underline is drawn.
 */
package cn.com.ralrinix.parentchart.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.ralrinix.parentchart.R;

public class copytoShuoMClickableSpan extends ClickableSpan {
    Context context;
    String string;

    public copytoShuoMClickableSpan(String string, Context context) {
        this.string = string;
        this.context = context;
    }


    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(context.getResources().getColor(R.color.black));
    }

    @Override
    public void onClick(View view) {

    }

}
