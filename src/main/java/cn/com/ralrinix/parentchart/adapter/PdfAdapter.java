/*
 * Lists InternationalItemInfo rows, each showing a name plus either a plain text value or a
 * tappable file entry, depending on whether the item has a file link. Tapping the text value opens
 * KcDescActivity with the whole item. Tapping a file entry opens a .pdf link in PDFActivity and
 * any other link through an online document viewer page in WebViewActivity. setData swaps the
 * backing list and triggers a redraw.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.KcDescActivity;
import cn.com.ralrinix.parentchart.activity.PDFActivity;
import cn.com.ralrinix.parentchart.activity.WebViewActivity;
import cn.com.ralrinix.parentchart.bean.InternationalItemInfo;
import cn.com.ralrinix.parentchart.util.ActivityJump;
import cn.com.ralrinix.parentchart.view.ImgTextView;
import cn.com.ralrinix.parentchart.view.UnderlineTextView;

import java.util.List;

public class PdfAdapter extends BaseAdapter {

    private Activity context;
    private List<InternationalItemInfo> list;

    public PdfAdapter(Activity context, List<InternationalItemInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference, then notifies the list view so getCount and getView read the
     * new data.
     */
    public void setData(List<InternationalItemInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; rows read their data straight from list in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View itemView;
        // A fresh row inflates item_pdf and caches its child views in a ViewHolder stored as the
        // row's tag, while a recycled row takes that holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.item_pdf, null);
            holder.textName = (TextView) itemView.findViewById(R.id.text_name);
            holder.textValue = (ImgTextView) itemView.findViewById(R.id.text_value);
            holder.rlPdf = (RelativeLayout) itemView.findViewById(R.id.rl_pdf);
            holder.textPdfName = (UnderlineTextView) itemView.findViewById(R.id.text_pdfname);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }

        final InternationalItemInfo info = list.get(position);
        if (info != null) {
            holder.textName.setText(info.getItemName());
            // An item with a null or empty file link is shown as text; any non-empty link switches
            // the row to the file entry.
            if(info.getItemFileLink()==null||TextUtils.isEmpty(info.getItemFileLink()))
            {
                // Both visibility states are set in each branch because a recycled row may still
                // be showing the other mode.
                holder.textValue.setVisibility(View.VISIBLE);
                holder.rlPdf.setVisibility(View.GONE);
                holder.textValue.setData(info.getItemStrValue(),false);
                // Listeners are reassigned on every bind so the click acts on the item now in this
                // row, not the one the row was first built for.
                holder.textValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b=new Bundle();
                        b.putSerializable("info",info);
                        ActivityJump.jumpActivity(context,KcDescActivity.class,b);
                        context.overridePendingTransition(R.anim.activtiy_in,0);
                    }
                });

            }else {
                holder.textValue.setVisibility(View.GONE);
                holder.rlPdf.setVisibility(View.VISIBLE);
                holder.textPdfName.setText(info.getItemStrValue());
                holder.rlPdf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", info.getItemStrValue());
                        // Only the suffix decides the viewer: a link ending in report.pdf goes to
                        // PDFActivity unchanged, while one ending in report.docx is appended to
                        // the viewer address and opened in WebViewActivity with isShare set to
                        // true.
                        if(info.getItemFileLink().endsWith(".pdf")) {
                            bundle.putString("url", info.getItemFileLink());
                            ActivityJump.jumpActivity(context, PDFActivity.class, bundle);
                        }else {
                            bundle.putString("url","https://view.officeapps.live.com/op/view.aspx?src="+info.getItemFileLink());
                            bundle.putBoolean("isShare",true);
                            ActivityJump.jumpActivity(context, WebViewActivity.class, bundle);
                        }
                    }
                });
            }


        }
        return itemView;
    }

    class ViewHolder {
        TextView textName;
        ImgTextView textValue;
        RelativeLayout rlPdf;
        UnderlineTextView textPdfName;
    }

}
