/*
 * ButterKnife binder for HouseAdapter.HouseViewHolder. bind looks up the four row views by ID
 * under the source view, casts them and assigns them to the holder's fields. The field description
 * passed with each lookup names the field when a required view is missing.
 */
package cn.com.ralrinix.parentchart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class HouseAdapter$HouseViewHolder$$ViewBinder<T extends HouseAdapter.HouseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivHouse = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_house, "field 'ivHouse'"), R.id.iv_house, "field 'ivHouse'");
        target.tvHouseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'"), R.id.tv_house_name, "field 'tvHouseName'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvTradingVolume = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_trading_volume, "field 'tvTradingVolume'"), R.id.tv_trading_volume, "field 'tvTradingVolume'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row views once it is unbound.
        target.ivHouse = null;
        target.tvHouseName = null;
        target.tvPrice = null;
        target.tvTradingVolume = null;
    }
}
