/*
 * Shows a list of course comment entries, one row per entry, with the entry's phrase and a rating
 * bar filled from its point value. The list passed to the constructor is kept as is and read on
 * every count and row request, so it must not be null. getView inflates a row only when no
 * recycled view is offered; otherwise it reuses the holder stored in the view's tag.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.UserCourseCommentInfo;

import java.util.List;

public class TeacherCommentAdapter extends BaseAdapter{
     /**
      * Used only to get a layout inflater for new rows.
      */
     private Context context;
     private List<UserCourseCommentInfo> list;

    public TeacherCommentAdapter(Context context, List<UserCourseCommentInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Throws if the list is null; an empty list shows no rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder viewholder = null;
        // A new row gets its child views looked up once and cached in a holder on the tag; later
        // binds skip the lookups.
        if(convertView == null){
            viewholder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_teachercomment,null);
            viewholder.textType = (TextView)convertView.findViewById(R.id.text_type);
            viewholder.ratingBar = (RatingBar)convertView.findViewById(R.id.rb_comment);
            convertView.setTag(viewholder);
        }else{
            viewholder = (ViewHolder)convertView.getTag();
        }

        UserCourseCommentInfo info = list.get(position);
        viewholder.textType.setText(info.getPhrase());
        // The point is passed as raw progress rather than through setRating, so the rating bar's
        // progress scale decides how many stars it fills.
        viewholder.ratingBar.setProgress(info.getPoint());

        return convertView;

    }

    /**
     * Caches the two row views so a reused row does not search its view tree again.
     */
    class ViewHolder{
        TextView textType;
        RatingBar ratingBar;
    }


}
