/*
 * Binds local image paths to grid cells with a check box and tracks which paths are selected. The
 * selection is the list given to the constructor, or one created on the first tap, and
 * getSelectList hands that same list back to the activity. A tap on a cell or its check box
 * toggles that cell's path and refuses additions once maxNumber is reached. It then rebinds the
 * cell and reports the new count through OnSelectListener. Images load through Glide from the file
 * path, and a path tag on each ImageView stops a recycled cell from showing another item's bitmap.
 */
package cn.com.ralrinix.parentchart.answer;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.com.ralrinix.parentchart.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.PictureViewHolder> {

    private final List<PictureModel> mList;
    /**
     * Held by reference and changed in place, so the list the activity passed in reflects each
     * tap.
     */
    private List<String> mSelectedList;
    private OnSelectListener mSelectListener;
    /**
     * Captured in onCreateViewHolder and used for Glide in onBindViewHolder, which RecyclerView
     * only calls once a holder exists.
     */
    private Context mContext;
    private int maxNumber;

    public GalleryAdapter(List<PictureModel> mList) {
        // No preselection and a maximum of 9.
        this(mList, null, 9);
    }

    public GalleryAdapter(List<PictureModel> mList, List<String> mSelectedList, int maxNumber) {
        this.mList = mList;
        this.mSelectedList = mSelectedList;
        this.maxNumber = maxNumber;
    }

    public List<String> getSelectList() {
        // Null until the first tap if no list was given.
        return this.mSelectedList;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        return new PictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PictureViewHolder holder, int position) {
        final PictureModel picture = mList.get(position);
        // Records the path this holder now shows; onResourceReady compares against it.
        holder.imageView.setTag(R.id.img_picture, picture.getPath());
        //如果此图已被选中
        if (mSelectedList != null && mSelectedList.contains(picture.getPath())) {
            holder.checkView.setChecked(true);
        } else {
            holder.checkView.setChecked(false);
        }
        Glide.with(mContext).load("file://" + picture.getPath()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {

                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Skips the bitmap when the holder was rebound to another path while loading;
                // returning false also lets Glide set its target as usual.
                if (picture.getPath().equals(holder.imageView.getTag(R.id.img_picture))) {
                    holder.imageView.setImageBitmap(resource);
                }
                return false;
            }

        }).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null list, as getBitmapPath returns when the query fails, shows an empty grid.
        return mList != null ? mList.size() : 0;
    }

    class PictureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        CheckBox checkView;

        public PictureViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_picture);
            checkView = (CheckBox) itemView.findViewById(R.id.cb_picture);
            // Cell and check box share one handler, so tapping either toggles the same path.
            itemView.setOnClickListener(this);
            checkView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Created lazily, so getSelectList is non-null after the first tap.
            if (mSelectedList == null) {
                mSelectedList = new ArrayList<>();
            }
            PictureModel picture = mList.get(getLayoutPosition());
            //如果当前list中存在点击的图片
            if (mSelectedList.contains(picture.getPath())) {
                mSelectedList.remove(picture.getPath());
            } else {
                // Adds only while the size is below maxNumber: with a maximum of 9 and 9 already
                // chosen, the tap changes nothing.
                if (mSelectedList.size() <= maxNumber - 1) {
                    mSelectedList.add(picture.getPath());
                }
            }
            // Rebinding resets the check box from the list, which undoes the box's own toggle when
            // an addition was refused.
            notifyItemChanged(getLayoutPosition());
            if (mSelectListener != null) {
                mSelectListener.onSelect(itemView, mSelectedList.size(), getLayoutPosition());
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mSelectListener = listener;
    }

    public interface OnSelectListener {
        void onSelect(View v, int selected, int position);
    }
}
