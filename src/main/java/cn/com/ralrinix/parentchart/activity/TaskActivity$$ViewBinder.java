/*
 * Binds the task screen's views onto TaskActivity: each id is looked up in the source, cast to the
 * field's type and assigned. The back image and the seven task rows each get a debouncing click
 * listener. Each listener passes the clicked view to the same target.onClick(View), which decides
 * what to do from the view's id. Unbind nulls every field assigned here.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.ralrinix.parentchart.R;

public class TaskActivity$$ViewBinder<T extends TaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view, so the same reference is stored in its field and then given
    // its listener.
    View view;
    // The description names both the field and the method, and shows up in the binding error if
    // the id is missing.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwarding the clicked view lets one onClick method serve every clickable view by
        // switching on its id.
        target.onClick(p0);
      }
    });
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    // The save area is bound as a field only; no listener is attached to it.
    target.rlSave = finder.castView(finder.findRequiredView(source, R.id.rl_save, "field 'rlSave'"), R.id.rl_save, "field 'rlSave'");
    // Completion check-mark image for the phone task; TaskActivity toggles its visibility after
    // loading task info.
    target.imgCompletephone = finder.castView(finder.findRequiredView(source, R.id.img_completephone, "field 'imgCompletephone'"), R.id.img_completephone, "field 'imgCompletephone'");
    // Phone task row; its listener, like every row listener below, forwards to the same
    // onClick(View).
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Check-mark image for the WeChat binding task, shown or hidden by TaskActivity.
    target.imgCompletewx = finder.castView(finder.findRequiredView(source, R.id.img_completewx, "field 'imgCompletewx'"), R.id.img_completewx, "field 'imgCompletewx'");
    // WeChat row, bound and made clickable in the same way as the phone row.
    view = finder.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = finder.castView(view, R.id.rl_wx, "field 'rlWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Check-mark image for the profile task, shown or hidden by TaskActivity.
    target.imgCompleteinfo = finder.castView(finder.findRequiredView(source, R.id.img_completeinfo, "field 'imgCompleteinfo'"), R.id.img_completeinfo, "field 'imgCompleteinfo'");
    // Profile row; clicking it lands in onClick with the rl_userinfo id.
    view = finder.findRequiredView(source, R.id.rl_userinfo, "field 'rlUserinfo' and method 'onClick'");
    target.rlUserinfo = finder.castView(view, R.id.rl_userinfo, "field 'rlUserinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Check-mark image for the answer task; TaskActivity does not change its visibility.
    target.imgCompleteproblem = finder.castView(finder.findRequiredView(source, R.id.img_completeproblem, "field 'imgCompleteproblem'"), R.id.img_completeproblem, "field 'imgCompleteproblem'");
    // Answer row, clickable like the others; the activity's switch decides what its id does.
    view = finder.findRequiredView(source, R.id.rl_problem, "field 'rlProblem' and method 'onClick'");
    target.rlProblem = finder.castView(view, R.id.rl_problem, "field 'rlProblem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Check-mark image for the review task, bound without a listener.
    target.imgCompletethink = finder.castView(finder.findRequiredView(source, R.id.img_completethink, "field 'imgCompletethink'"), R.id.img_completethink, "field 'imgCompletethink'");
    // Review row, forwarding clicks to onClick(View).
    view = finder.findRequiredView(source, R.id.rl_think, "field 'rlThink' and method 'onClick'");
    target.rlThink = finder.castView(view, R.id.rl_think, "field 'rlThink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Check-mark image for the like task, bound without a listener.
    target.imgCompletezan = finder.castView(finder.findRequiredView(source, R.id.img_completezan, "field 'imgCompletezan'"), R.id.img_completezan, "field 'imgCompletezan'");
    // Like row, forwarding clicks to onClick(View).
    view = finder.findRequiredView(source, R.id.rl_zan, "field 'rlZan' and method 'onClick'");
    target.rlZan = finder.castView(view, R.id.rl_zan, "field 'rlZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Check-mark image for the share task, bound without a listener.
    target.imgCompletefriend = finder.castView(finder.findRequiredView(source, R.id.img_completefriend, "field 'imgCompletefriend'"), R.id.img_completefriend, "field 'imgCompletefriend'");
    // Share row, the last of the seven clickable task rows.
    view = finder.findRequiredView(source, R.id.rl_friend, "field 'rlFriend' and method 'onClick'");
    target.rlFriend = finder.castView(view, R.id.rl_friend, "field 'rlFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seven score text views receive their "+Nh" strings from TaskActivity once task info
    // arrives.
    target.textPhonevalue = finder.castView(finder.findRequiredView(source, R.id.text_phonevalue, "field 'textPhonevalue'"), R.id.text_phonevalue, "field 'textPhonevalue'");
    target.textWxvalue = finder.castView(finder.findRequiredView(source, R.id.text_wxvalue, "field 'textWxvalue'"), R.id.text_wxvalue, "field 'textWxvalue'");
    target.textInfovalue = finder.castView(finder.findRequiredView(source, R.id.text_infovalue, "field 'textInfovalue'"), R.id.text_infovalue, "field 'textInfovalue'");
    target.textProblemvalue = finder.castView(finder.findRequiredView(source, R.id.text_problemvalue, "field 'textProblemvalue'"), R.id.text_problemvalue, "field 'textProblemvalue'");
    target.textThinkvalue = finder.castView(finder.findRequiredView(source, R.id.text_thinkvalue, "field 'textThinkvalue'"), R.id.text_thinkvalue, "field 'textThinkvalue'");
    target.textZanvalue = finder.castView(finder.findRequiredView(source, R.id.text_zanvalue, "field 'textZanvalue'"), R.id.text_zanvalue, "field 'textZanvalue'");
    target.textFriendvalue = finder.castView(finder.findRequiredView(source, R.id.text_friendvalue, "field 'textFriendvalue'"), R.id.text_friendvalue, "field 'textFriendvalue'");
  }

  /**
   * Clears all 24 fields assigned in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.rlSave = null;
    target.imgCompletephone = null;
    target.rlPhone = null;
    target.imgCompletewx = null;
    target.rlWx = null;
    target.imgCompleteinfo = null;
    target.rlUserinfo = null;
    target.imgCompleteproblem = null;
    target.rlProblem = null;
    target.imgCompletethink = null;
    target.rlThink = null;
    target.imgCompletezan = null;
    target.rlZan = null;
    target.imgCompletefriend = null;
    target.rlFriend = null;
    target.textPhonevalue = null;
    target.textWxvalue = null;
    target.textInfovalue = null;
    target.textProblemvalue = null;
    target.textThinkvalue = null;
    target.textZanvalue = null;
    target.textFriendvalue = null;
  }
}
