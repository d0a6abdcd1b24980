/*
 * Feeds expert cards to a RecyclerView as an endless loop: the item count is Integer.MAX_VALUE and
 * each position maps back into the list by modulo. Each card shows an avatar, nickname and
 * subject. Tapping a card's container opens PersonInfoActivity for the expert at that mapped
 * position. The list must be non-empty, since modulo by a zero size throws ArithmeticException.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.PersonInfoActivity;
import cn.com.ralrinix.parentchart.bean.ThinkTankInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;

import com.bumptech.glide.Glide;

import java.util.List;

public class   ForecastAdapter extends RecyclerView.Adapter<ForecastAdapter.ViewHolder> {

    private List<ThinkTankInfo>  thinktanlist ;
    private Context context ;
    private RecyclerView  parentRecycler   ;

    public ForecastAdapter(Context context ,List<ThinkTankInfo> thinktanlist ){
        this.thinktanlist = thinktanlist ;
        this.context = context ;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView parentRecycler) {
        super.onAttachedToRecyclerView(parentRecycler);
        // Keeps a reference to the RecyclerView this adapter is attached to.
        this.parentRecycler = parentRecycler  ;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itm_expertcard, parent, false);
        return new ViewHolder(view) ;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

       // With 3 experts, positions 0, 3 and 6 all show the first one and position 4 shows the
       // second.
       ThinkTankInfo info =thinktanlist.get(position % thinktanlist.size()) ;
        // Loads through the application context rather than the row's context.
        Glide.with(App.getContext()).load(info.getUserIconUrl()).into(holder.imgHead);
       holder.textName.setText(info.getNickName());
       holder.textSub.setText(info.getSubject());
    }

    @Override
    public int getItemCount() {
        // Lets the list scroll practically without end; positions wrap through the modulo used
        // when binding.
        return Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ImageView imgHead ;
        private RelativeLayout rlHead ;
        private TextView textName ;
        private TextView textSub ;

        public ViewHolder(View itemView) {
            super(itemView);
            imgHead = (ImageView) itemView.findViewById(R.id.img_head);
            rlHead = (RelativeLayout) itemView.findViewById(R.id.rl_head);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textSub = (TextView) itemView.findViewById(R.id.text_sub);
            // Only the container view triggers the profile jump, with this holder as its listener.
            itemView.findViewById(R.id.container).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Bundle bundle =new Bundle() ;
            // Uses the holder's current adapter position with the same modulo as binding, so the
            // opened profile matches the tapped card; context must be an Activity for the cast
            // below.
            bundle.putString("targetUserID",thinktanlist.get(getAdapterPosition() %thinktanlist.size()).getUserId());
            ActivityJump.jumpActivity((Activity) context,  PersonInfoActivity.class,bundle);
        }
    }
}
