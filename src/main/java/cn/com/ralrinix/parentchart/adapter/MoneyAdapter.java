/*
 * Binds FeeItemInfo entries to rows of item_money, each showing an amount text, a name text and a
 * line image. The constructor resolves seven colors and seven drawable ids once, and getView picks
 * from both arrays by position, so neighbouring rows get different styles. Rows are inflated once
 * and reused through a ViewHolder kept as the view's tag.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.bean.FeeItemInfo;

import java.util.List;

public class MoneyAdapter extends BaseAdapter {
    private Context context;
    private List<FeeItemInfo> list;
    private int[] colors;
    private int[] drawables;
    public MoneyAdapter(Context context, List<FeeItemInfo> list){
        this.context=context;
        this.list=list;
        // Colors are resolved to int values here, once per adapter, so getView does no color
        // lookup. Both arrays hold seven entries, which lets a single position index pair a color
        // with a drawable.
        colors=new int[]{context.getResources().getColor(R.color.colorF76548),context.getResources().getColor(R.color.colorFF8737),
                context.getResources().getColor(R.color.colorBD10E0),context.getResources().getColor(R.color.colorFC5EAB),
                context.getResources().getColor(R.color.color83A7FF),context.getResources().getColor(R.color.color22D6BE),
                context.getResources().getColor(R.color.color3AC569)};
        drawables=new int[]{R.drawable.shape_01,R.drawable.shape_02,R.drawable.shape_03,R.drawable.shape_04,
                R.drawable.shape_05,R.drawable.shape_06,R.drawable.shape_07};
    }
    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null parent passed to inflate ignores the root's layout_ attributes; reused rows skip
        // the findViewById calls.
        if(null==convertView){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_money,null);
            holder.img_line=convertView.findViewById(R.id.img_line);
            holder.text_money=convertView.findViewById(R.id.text_money);
            holder.text_name=convertView.findViewById(R.id.text_name);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        FeeItemInfo info=list.get(position);
        if(null!=info){
            holder.text_money.setText(info.getItemText());
            holder.text_name.setText(info.getItemName());
            // Position indexes the arrays, wrapping round after their seven entries. A null entry
            // skips this and keeps the reused view's text and style.
            holder. text_name.setTextColor(colors[position % colors.length]);
            // Example: position 9 gives 9 % 7 = 2, which picks colorBD10E0 and shape_03, while
            // position 7 starts again at colorF76548 and shape_01.
            holder.img_line.setImageResource(drawables[position % drawables.length]);
        }
        return convertView;
    }

    class ViewHolder{
        ImageView img_line;
        TextView text_money,text_name;
    }
}
