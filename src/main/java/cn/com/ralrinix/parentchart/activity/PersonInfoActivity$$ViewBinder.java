/*
 * Connects PersonInfoActivity's view fields and its single click handler to the views under a
 * given source. bind handles one view at a time in a fixed sequence: find it by resource id, cast
 * it to the field's declared type and store it on the target. For 18 of the 46 views it also
 * attaches a listener that forwards to target.onClick. unbind writes null into the same 46 fields.
 * Every lookup is a required one, so the target's layout must already be set when bind runs.
 */
package cn.com.ralrinix.parentchart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T, so the binder also accepts subclasses of PersonInfoActivity. It reads and writes
 * the activity's package-visible fields and calls its public onClick(View), so those members must
 * keep their names and must not become private.
 */
public class PersonInfoActivity$$ViewBinder<T extends cn.com.ralrinix.parentchart.activity.PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local serves every lookup. Each block overwrites it, so a listener has to be attached
    // before the next findRequiredView replaces the reference.
    View view;
    // findRequiredView throws when the id is missing from the inflated layout. Removing img_back,
    // or any other id used here, from activity_personnew therefore stops the screen from opening
    // instead of leaving a null field.
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks the found view against the field's declared type. imgBack is an ImageView,
    // so changing that widget in the layout to an unrelated class makes this call throw.
    target.imgBack = finder.castView(view, cn.com.ralrinix.parentchart.R.id.img_back, "field 'imgBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
      // still being handled, so a quick double tap does not reach onClick twice. Only doClick is
      // overridden.
      @Override
      public void doClick(
        View v
      ) {
        // Every listener calls the same target.onClick, which tells the sources apart by
        // v.getId(). A clickable view therefore needs both a listener block here and a matching
        // case in that switch.
        target.onClick(v);
      }
    });
    // Display-only views such as text_title skip the setOnClickListener step. That is the only
    // difference between them and the 18 clickable ones.
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = finder.castView(view, cn.com.ralrinix.parentchart.R.id.img_share, "field 'imgShare'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = finder.castView(view, cn.com.ralrinix.parentchart.R.id.img_head, "field 'imgHead'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_level, "field 'textLevel'");
    target.textLevel = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_level, "field 'textLevel'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, cn.com.ralrinix.parentchart.R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_fansnumber, "field 'textFansnumber' and method 'onClick'");
    target.textFansnumber = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_fansnumber, "field 'textFansnumber'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_guanzhunumber, "field 'textGuanzhunumber' and method 'onClick'");
    target.textGuanzhunumber = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_guanzhunumber, "field 'textGuanzhunumber'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_guanzhu, "field 'textGuanzhu' and method 'onClick'");
    target.textGuanzhu = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_guanzhu, "field 'textGuanzhu'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_sixin, "field 'llSixin' and method 'onClick'");
    target.llSixin = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_sixin, "field 'llSixin'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_weidongyi, "field 'llWeidongyi' and method 'onClick'");
    target.llWeidongyi = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_weidongyi, "field 'llWeidongyi'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_desc, "field 'textDesc'");
    target.textDesc = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_desc, "field 'textDesc'");
    // The field is named ImgArrwo while its id is img_arrow. The description string and unbind use
    // the same field name, so renaming the field means changing all three.
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.img_arrow, "field 'ImgArrwo'");
    target.ImgArrwo = finder.castView(view, cn.com.ralrinix.parentchart.R.id.img_arrow, "field 'ImgArrwo'");
    // Attaching a listener makes rl_desc clickable. loadinfoView later calls setClickable on it
    // depending on whether an introduction exists, and that later call decides whether taps get
    // through.
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.rl_desc, "field 'rlDesc' and method 'onClick'");
    target.rlDesc = finder.castView(view, cn.com.ralrinix.parentchart.R.id.rl_desc, "field 'rlDesc'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_qanumber, "field 'textQanumber'");
    target.textQanumber = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_qanumber, "field 'textQanumber'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_qa, "field 'llQa' and method 'onClick'");
    target.llQa = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_qa, "field 'llQa'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_thinknum, "field 'textThinknum'");
    target.textThinknum = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_thinknum, "field 'textThinknum'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_think, "field 'llThink' and method 'onClick'");
    target.llThink = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_think, "field 'llThink'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_sharenum, "field 'textSharenum'");
    target.textSharenum = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_sharenum, "field 'textSharenum'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_share, "field 'llShare'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // recyclerArticle is bound to the id lists, not to an id matching its name. The activity gives
    // it a layout manager and adapter only when the article list is non-empty.
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.lists, "field 'recyclerArticle'");
    target.recyclerArticle = finder.castView(view, cn.com.ralrinix.parentchart.R.id.lists, "field 'recyclerArticle'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.scroll, "field 'scroll'");
    target.scroll = finder.castView(view, cn.com.ralrinix.parentchart.R.id.scroll, "field 'scroll'");
    // listq, lista and listt are the NoScrollListView previews for questions, answers and
    // ThinkListInfo entries. They receive their adapters and item listeners later in loadView, not
    // here.
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.listq, "field 'listq'");
    target.listq = finder.castView(view, cn.com.ralrinix.parentchart.R.id.listq, "field 'listq'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.lista, "field 'lista'");
    target.lista = finder.castView(view, cn.com.ralrinix.parentchart.R.id.lista, "field 'lista'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.listt, "field 'listt'");
    target.listt = finder.castView(view, cn.com.ralrinix.parentchart.R.id.listt, "field 'listt'");
    // Each look-more row gets its listener here, even though loadView decides visibility from the
    // server totals. The listener stays attached while the row is hidden.
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_lookmore_share, "field 'llLookmoreShare' and method 'onClick'");
    target.llLookmoreShare = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_lookmore_share, "field 'llLookmoreShare'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_sharelist, "field 'llSharelist'");
    target.llSharelist = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_sharelist, "field 'llSharelist'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_lookmore_ques, "field 'llLookmoreQues' and method 'onClick'");
    target.llLookmoreQues = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_lookmore_ques, "field 'llLookmoreQues'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_questionlist, "field 'llQuestionlist'");
    target.llQuestionlist = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_questionlist, "field 'llQuestionlist'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_lookmore_answer, "field 'llLookmoreAnswer' and method 'onClick'");
    target.llLookmoreAnswer = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_lookmore_answer, "field 'llLookmoreAnswer'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_answerlist, "field 'llAnswerlist'");
    target.llAnswerlist = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_answerlist, "field 'llAnswerlist'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_lookmore_think, "field 'llLookmoreThink' and method 'onClick'");
    target.llLookmoreThink = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_lookmore_think, "field 'llLookmoreThink'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_thinklist, "field 'llThinklist'");
    target.llThinklist = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_thinklist, "field 'llThinklist'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_sharenumber, "field 'textSharenumber'");
    target.textSharenumber = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_sharenumber, "field 'textSharenumber'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_questionnumber, "field 'textQuestionnumber'");
    target.textQuestionnumber = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_questionnumber, "field 'textQuestionnumber'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_answernumber, "field 'textAnswernumber'");
    target.textAnswernumber = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_answernumber, "field 'textAnswernumber'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_thinknumber, "field 'textThinknumber'");
    target.textThinknumber = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_thinknumber, "field 'textThinknumber'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.img_sixin, "field 'imgSixin'");
    target.imgSixin = finder.castView(view, cn.com.ralrinix.parentchart.R.id.img_sixin, "field 'imgSixin'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_sixin, "field 'textSixin'");
    target.textSixin = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_sixin, "field 'textSixin'");
    // llUnlogin has no listener. The activity only hides it, and only when the logged-in user's id
    // equals targetUserID.
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_unlogin, "field 'llUnlogin'");
    target.llUnlogin = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_unlogin, "field 'llUnlogin'");
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_fenshu, "field 'textFenshu'");
    target.textFenshu = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_fenshu, "field 'textFenshu'");
    // ll_pingfen is clickable from bind onward. Its visibility is set twice in loadView, and the
    // second setting wins.
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_pingfen, "field 'llPingfen' and method 'onClick'");
    target.llPingfen = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_pingfen, "field 'llPingfen'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // text_ask is the clickable element, while its parent ll_ask is bound only so its visibility
    // can be changed. Hiding ll_ask is what keeps the ask action out of reach.
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.text_ask, "field 'textAsk' and method 'onClick'");
    target.textAsk = finder.castView(view, cn.com.ralrinix.parentchart.R.id.text_ask, "field 'textAsk'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.ll_ask, "field 'llAsk'");
    target.llAsk = finder.castView(view, cn.com.ralrinix.parentchart.R.id.ll_ask, "field 'llAsk'");
    // img_huangguan is bound last although its field is declared earlier in the activity. Lookup
    // order does not matter, because each block is independent of the others.
    view = finder.findRequiredView(source, cn.com.ralrinix.parentchart.R.id.img_huangguan, "field 'imgHuangguan'");
    target.imgHuangguan = finder.castView(view, cn.com.ralrinix.parentchart.R.id.img_huangguan, "field 'imgHuangguan'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.textTitle = null;
    target.imgShare = null;
    target.imgHead = null;
    target.textLevel = null;
    target.rlHead = null;
    target.textName = null;
    target.textFansnumber = null;
    target.textGuanzhunumber = null;
    target.textGuanzhu = null;
    target.llSixin = null;
    target.llWeidongyi = null;
    target.textDesc = null;
    target.ImgArrwo = null;
    target.rlDesc = null;
    target.textQanumber = null;
    target.llQa = null;
    target.textThinknum = null;
    target.llThink = null;
    target.textSharenum = null;
    target.llShare = null;
    target.recyclerArticle = null;
    target.scroll = null;
    target.listq = null;
    target.lista = null;
    target.listt = null;
    target.llLookmoreShare = null;
    target.llSharelist = null;
    target.llLookmoreQues = null;
    target.llQuestionlist = null;
    target.llLookmoreAnswer = null;
    target.llAnswerlist = null;
    target.llLookmoreThink = null;
    target.llThinklist = null;
    target.textSharenumber = null;
    target.textQuestionnumber = null;
    target.textAnswernumber = null;
    target.textThinknumber = null;
    target.imgSixin = null;
    target.textSixin = null;
    target.llUnlogin = null;
    target.textFenshu = null;
    target.llPingfen = null;
    target.textAsk = null;
    target.llAsk = null;
    target.imgHuangguan = null;
  }
}
