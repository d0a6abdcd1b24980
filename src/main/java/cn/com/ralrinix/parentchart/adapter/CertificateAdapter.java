/*
 * Shows a list of Certificate items. Each row has its code after a fixed label, its creation time
 * formatted as yyyy-MM-dd through DateUtil, and an image that Glide loads from the certificate
 * URL. Views are looked up once per inflated row and kept in a ViewHolder in the tag, then
 * refilled for each position.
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
import cn.com.ralrinix.parentchart.bean.Certificate;
import cn.com.ralrinix.parentchart.util.DateUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class CertificateAdapter extends BaseAdapter{
    private Context context;
    private List<Certificate> certificatelist;

    public CertificateAdapter(Context context, List<Certificate> certificatelist) {
        this.context=context;
        this.certificatelist=certificatelist;
    }

    @Override
    public int getCount() {
        return certificatelist.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_certificate,null);
            viewHolder.text_id= (TextView) convertView.findViewById(R.id.text_id);
            viewHolder.text_time= (TextView) convertView.findViewById(R.id.text_time);
            viewHolder.img_certificate= (ImageView) convertView.findViewById(R.id.img_certificate);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        Certificate certificate=certificatelist.get(position);
        viewHolder.text_id.setText("编号："+certificate.getCertificateCode());
        // With a URL, Glide loads the image with a cross-fade and shows the certificate icon until
        // it arrives.
        if(certificate.getCertificateUrl()!=null){
            Glide.with(context).load(certificate.getCertificateUrl()).crossFade()
                    .placeholder(R.mipmap.certificateicon).into(viewHolder.img_certificate);
        }else{
            // Without a URL, clearing first cancels any Glide request still pending on this
            // recycled ImageView, so an image from an earlier row can't appear after the icon is
            // set.
            Glide.clear(viewHolder.img_certificate);
            viewHolder.img_certificate.setImageResource(R.mipmap.certificateicon);
        }
        // The pattern keeps only the date part of the creation time and drops hours and minutes.
        viewHolder.text_time.setText(DateUtil.millToData(certificate.getCreateTime(), "yyyy-MM-dd"));
    return convertView;
    }
    class ViewHolder{
        TextView text_id;
        TextView text_time;
        ImageView img_certificate;
    }
}
