/*
 * Shows question search results as rows with the question text and an answer status, colouring the
 * first match of the search word in the text. The word is fixed at construction. The one-argument
 * constructor leaves it null, which makes every row plain text. A click passes the tapped position
 * and entry to the base adapter's listener.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.QuestionListInfo;

import com.obravex.common.view.BaseAdapter;

import java.util.List;

public class NewSearchQuestionAdapter extends BaseAdapter<QuestionListInfo> {
    private String searchWord;

    public NewSearchQuestionAdapter(List<QuestionListInfo> list) {
        super(list);
    }

    public NewSearchQuestionAdapter(List<QuestionListInfo> list, String searchWord) {
        super(list);
        this.searchWord = searchWord;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionViewHolder(createView(parent, R.layout.item_search_question));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
        QuestionListInfo questionListInfo = mList.get(position);
        // A non-zero count shows as, for example, "5个回答". Zero shows the "待回答" label. Only the
        // non-zero branch sets the status view visible.
        if (questionListInfo.getAnswerNum() != 0){
            questionViewHolder.tvStatus.setVisibility(View.VISIBLE);
            questionViewHolder.tvStatus.setText(questionListInfo.getAnswerNum() + "个回答");
        }else {
            questionViewHolder.tvStatus.setText("待回答");
        }

        String text = questionListInfo.getText();

        // highlight the first occurrence of the search word
        int index = searchWord == null ? -1 : text.indexOf(searchWord);
        if ( index == -1){
            questionViewHolder.tvContent.setText(text);
        }else {
            // Span ends are exclusive. For text "abcde" and word "bc", index is 1 and indexEnd is
            // 3, so exactly "bc" is coloured.
            int indexEnd = index + searchWord.length();
            SpannableString ss = new SpannableString(text);
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the #F76548 colour from spreading to text inserted at
            // either edge of the match.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#F76548")), index, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            questionViewHolder.tvContent.setText(ss);
        }

    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvStatus;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            // One listener per holder, reading the position at click time so the reported entry
            // matches the row's current place in mList.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(v, getLayoutPosition(), mList.get(getLayoutPosition()));
                    }
                }
            });
        }

    }
}
