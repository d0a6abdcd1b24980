/*
 * Lets the user pick a sex and mark tags from two grids, then sends the choice to the server.
 * onCreate starts the tag-list request, and on success loadView fills both grids and sizes one
 * flag array per grid. A tap on a gender image records the sex and its label and runs
 * setAnimation, which reveals the tag panel and the button. A tap on a grid item flips its flag
 * and its check mark. The button runs settingInfo, which collects the ids of flagged tags and
 * submits them with the label; finish is called only when that submit succeeds, and the back key
 * does nothing.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.adapter.TagAdapter;
import cn.com.ralrinix.parentchart.bean.TagList;
import cn.com.ralrinix.parentchart.util.DpToPxUTil;
import cn.com.ralrinix.parentchart.view.NoScrollGridView;
import cn.com.ralrinix.parentchart.web.service.ChangeUserInfoService;
import cn.com.ralrinix.parentchart.web.service.OnResultlistener;
import cn.com.ralrinix.parentchart.web.service.TagListService;

import java.util.ArrayList;
import java.util.List;

public class SetingBaseInfoActivity extends BaseActivity
{

  @Bind(R.id.img)
  ImageView img;
  @Bind(R.id.img_male)
  ImageView imgMale;
  @Bind(R.id.img_female)
  ImageView imgFemale;
  @Bind(R.id.img_choosemale)
  ImageView imgChoosemale;
  @Bind(R.id.img_choosefemal)
  ImageView imgChoosefemal;
  @Bind(R.id.tex)
  TextView tex;
  @Bind(R.id.rl_title)
  RelativeLayout rlTitle;
  @Bind(R.id.ll)
  RelativeLayout ll;
  @Bind(R.id.grid_study)
  NoScrollGridView gridStudy;
  @Bind(R.id.grid_ccomplishment)
  NoScrollGridView gridCcomplishment;
  @Bind(R.id.ll_tag)
  LinearLayout llTag;
  @Bind(R.id.btn)
  Button btn;
  /**
   * Holds the server's tag lists; it stays null until the tag request succeeds.
   */
  private TagList taglist;
  /**
   * One flag per tag, at the same index as the tag it marks. Each array is empty until loadView
   * sizes it when the tag lists arrive.
   */
  private boolean[] study = new boolean[0], ccomplishment = new boolean[0];
  /**
   * 1 for male, 2 for female, 0 before any choice; setAnimation uses it to pick which check mark
   * to show.
   */
  private int sex;
  /**
   * The tag ids sent on submit, in grid order: study tags first, then accomplishment tags.
   */
  private List<String> taglist1 = new ArrayList<>();
  /**
   * The sex label sent to the server; it is null until a gender image is tapped.
   */
  private String sexs;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settingbaseinfo);
    getData();
    ButterKnife.bind(this);
    initView();
  }

  private void initView()
  {
    // Toggles the flag and the check mark together, so a second tap undoes the first. For example,
    // two taps on position 2 show and then hide its mark and leave study[2] false.
    gridStudy.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        // The check mark is looked up inside the tapped item's own view, so the icon that changes
        // belongs to the position whose flag flips.
        ImageView img = (ImageView) view.findViewById(R.id.img_choosetag);
        if (study[position])
        {
          img.setVisibility(View.INVISIBLE);
          study[position] = false;
        }
        else
        {
          img.setVisibility(View.VISIBLE);
          study[position] = true;
        }
      }
    });
    gridCcomplishment.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        ImageView img = (ImageView) view.findViewById(R.id.img_choosetag);
        if (ccomplishment[position])
        {
          img.setVisibility(View.INVISIBLE);
          ccomplishment[position] = false;
        }
        else
        {
          img.setVisibility(View.VISIBLE);
          ccomplishment[position] = true;
        }
      }
    });
  }


  /**
   * Only a successful result is handled. On failure both grids stay without adapters and both flag
   * arrays keep length 0, so a submit sends only the sex label.
   */
  private void getData()
  {
    new TagListService().getTagList(new OnResultlistener()
    {
      @Override
      public void onResult(boolean isSuccess, int errorCode, Object obj)
      {
        if (isSuccess)
        {
          taglist = (TagList) obj;
          loadView();
        }
      }
    });
  }

  @Override
  public void onBackPressed()
  {
    //屏蔽掉backkey
  }


  /**
   * Each list is checked on its own, so a response carrying only list A still fills the study
   * grid. A new adapter and an all-false array replace any earlier selection.
   */
  private void loadView()
  {
    if (taglist != null && taglist.getTagListA() != null)
    {
      gridStudy.setAdapter(new TagAdapter(this, taglist.getTagListA()));
      study = new boolean[taglist.getTagListA().size()];
    }
    if (taglist != null && taglist.getTagListB() != null)
    {
      gridCcomplishment.setAdapter(new TagAdapter(this, taglist.getTagListB()));
      ccomplishment = new boolean[taglist.getTagListB().size()];
    }
  }

  /**
   * One handler serves both gender images and the submit button, and the view id picks the branch.
   */
  @OnClick(
    {
    R.id.img_male,
    R.id.img_female,
    R.id.btn
  })
  public void onClick(View view)
  {
    switch (view.getId())
    {
      case R.id.img_male:
        sex = 1;
        sexs = "男";
        setAnimation(sex);
        break;

      case R.id.img_female:
        sexs = "女";
        sex = 2;
        setAnimation(sex);
        break;

      case R.id.btn:
        settingInfo();
        break;
    }
  }


  /**
   * The flag arrays were sized from the lists, so index i of a flag array is index i of its list.
   * For example, study [true,false,true] and ccomplishment [false,true] give the ids A0, A2, B1,
   * in that order.
   */
  private void settingInfo()
  {
    // rebuilt on every submit so a retry does not send duplicate tags
    taglist1.clear();
    for (int i = 0; i < study.length; i++)
    {
      if (study[i])
      {
        taglist1.add(taglist.getTagListA().get(i).getTagId());
      }
    }
    for (int i = 0; i < ccomplishment.length; i++)
    {
      if (ccomplishment[i])
      {
        taglist1.add(taglist.getTagListB().get(i).getTagId());
      }
    }
    // Writes each collected id to the log under the tag "Tag" before the request is sent.
    for (int i = 0; i < taglist1.size(); i++)
    {
      Log.e("Tag", taglist1.get(i));
    }
    ChangeUserInfoService infos = new ChangeUserInfoService(SetingBaseInfoActivity.this);
    // Only the sex label and the tag ids are passed; every other argument is null.
    infos.ChangUserInfo(null, null, null, sexs, null, null, null, null, null, null, null, null, taglist1, null, null, null, null, null, new OnResultlistener()
    {
      @Override
      public void onResult(boolean isSuccess, int errorCode, Object obj)
      {
        if (isSuccess)
        {
          // A successful submit is where this screen calls finish.
          SetingBaseInfoActivity.this.finish();
        }
        else
        {
          // On failure the result object is cast to String and shown as the toast text.
          Toast.makeText(SetingBaseInfoActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
        }
      }
    });

  }

  /**
   * Both gender images are made unclickable first, so the choice can be made once and the slide
   * animations run once.
   */
  private void setAnimation(int sex)
  {
    imgFemale.setClickable(false);
    imgMale.setClickable(false);
    if (sex == 1)
    {
      imgChoosemale.setVisibility(View.VISIBLE);
    }
    else
    {
      imgChoosefemal.setVisibility(View.VISIBLE);
    }

    // Slides the image sideways from its start to the left edge of tex over 250 ms.
    ObjectAnimator animator = ObjectAnimator.ofFloat(img, "translationX", 0, tex.getLeft());
    animator.setDuration(250);
    animator.start();
    Log.e("Tag", ll.getLeft() + "##" + ll.getRight() + "@###" + ll.getTop() + "###" + ll.getBottom());
    // The upward offset is ll's bottom plus ll's height, minus 10 dp. For example, a bottom of 600
    // px, a height of 200 px and 10 dp equal to 30 px give a shift of -770 px.
    ObjectAnimator animator11 = ObjectAnimator.ofFloat(rlTitle, "translationY", 0, -(ll.getBottom() + ll.getHeight() - DpToPxUTil.dip2px(this, 10)));
    animator11.setDuration(250);
    animator11.start();

    llTag.setVisibility(View.VISIBLE);
    // The tag panel gets the same offset and duration as the title, so the two move up together.
    ObjectAnimator animator21 = ObjectAnimator.ofFloat(llTag, "translationY", 0, -(ll.getBottom() + ll.getHeight() - DpToPxUTil.dip2px(this, 10)));
    animator21.setDuration(250);
    animator21.start();

    // The button is made visible before the fade starts, so the alpha animation has something to
    // show.
    btn.setVisibility(View.VISIBLE);
    AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.alphapopu);
    btn.startAnimation(alphaAnimation);


  }
}
