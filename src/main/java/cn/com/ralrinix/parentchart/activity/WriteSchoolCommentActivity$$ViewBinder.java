/*
 * Connects three views of a WriteSchoolCommentActivity layout to its fields and disconnects them
 * again. bind looks up the recycler list, the delete bar and its label by id in the source,
 * requires each to exist and casts it to the field's type. unbind nulls the same three fields so
 * the activity stops referencing those views.
 */
package cn.com.ralrinix.parentchart.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ralrinix.parentchart.R;

public class WriteSchoolCommentActivity$$ViewBinder<T extends WriteSchoolCommentActivity> implements ButterKnife.ViewBinder<T> {



	@Override
	   public void bind(final ButterKnife.Finder finder, final T target, Object source) {


		target.recyclerList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_list, "field 'recyclerList'"), R.id.recycler_list, "field 'recyclerList'");

		target.llDelete = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete'"), R.id.ll_delete, "field 'llDelete'");

		target.tvDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");

	   }

	   @Override
	   public void unbind(T target) {

		target.recyclerList = null;

		target.llDelete = null;

		target.tvDelete = null;

	   }
}
