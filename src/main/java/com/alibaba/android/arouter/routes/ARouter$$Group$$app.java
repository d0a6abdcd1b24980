/*
 * Registers eleven activity routes of the "app" group into a map passed in by the caller. Each
 * entry ties a route key to a RouteMeta, which holds the activity class, a lowercase path, the
 * group name and a map from parameter names to integer codes. Nothing is returned; the caller's
 * map is filled in place.
 */
package com.alibaba.android.arouter.routes;

import cn.com.ralrinix.parentchart.activity.LeaderBoardAreaActivity;
import cn.com.ralrinix.parentchart.activity.LeaderBoardDetailActivity;
import cn.com.ralrinix.parentchart.activity.PreviewPagerActivity;
import cn.com.ralrinix.parentchart.activity.SchoolCommentDetailActivity;
import cn.com.ralrinix.parentchart.activity.SchoolCommentListActivity;
import cn.com.ralrinix.parentchart.activity.SchoolCommentSuccessActivity;
import cn.com.ralrinix.parentchart.activity.SchoolPreviewPagerActivity;
import cn.com.ralrinix.parentchart.activity.SurveyDetailActivity;
import cn.com.ralrinix.parentchart.activity.SurveyListActivity;
import cn.com.ralrinix.parentchart.activity.WriteSchoolCommentActivity;
import cn.com.ralrinix.parentchart.shortvideo.ShortVideoActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no state of its own, so all of its work happens inside loadInto.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Each put replaces any earlier entry with the same key, so repeated calls add at most eleven
   * keys. A null atlas fails at the first put with a NullPointerException.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps mixed case while the path argument is all lowercase, as in
    // "/app/LeaderBoardAreaActivity" against "/app/leaderboardareaactivity". The trailing -1 and
    // -2147483648 (Integer.MIN_VALUE) are the same for every route here. Each double-brace HashMap
    // is a new anonymous subclass built on every call.
    atlas.put("/app/LeaderBoardAreaActivity", RouteMeta.build(RouteType.ACTIVITY, LeaderBoardAreaActivity.class, "/app/leaderboardareaactivity", "app", new HashMap<String, Integer>() {{put("category", 8); }}, -1, -2147483648));
    atlas.put("/app/LeaderBoardDetailActivity", RouteMeta.build(RouteType.ACTIVITY, LeaderBoardDetailActivity.class, "/app/leaderboarddetailactivity", "app", new HashMap<String, Integer>() {{put("leaderBoardAreaBean", 9); }}, -1, -2147483648));
    // A name shared across routes carries the same code each time. For example, "fileList" is 9
    // here and also in SchoolPreviewPagerActivity.
    atlas.put("/app/PreviewPagerActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewPagerActivity.class, "/app/previewpageractivity", "app", new HashMap<String, Integer>() {{put("select", 3); put("fileList", 9); }}, -1, -2147483648));
    atlas.put("/app/SchoolCommentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SchoolCommentDetailActivity.class, "/app/schoolcommentdetailactivity", "app", new HashMap<String, Integer>() {{put("isChecked", 0); put("info", 9); }}, -1, -2147483648));
    atlas.put("/app/SchoolCommentListActivity", RouteMeta.build(RouteType.ACTIVITY, SchoolCommentListActivity.class, "/app/schoolcommentlistactivity", "app", new HashMap<String, Integer>() {{put("schoolId", 8); }}, -1, -2147483648));
    atlas.put("/app/SchoolCommentSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, SchoolCommentSuccessActivity.class, "/app/schoolcommentsuccessactivity", "app", new HashMap<String, Integer>() {{put("info", 9); }}, -1, -2147483648));
    // Largest parameter set, with six names. "latitude" and "longitude" share code 7, and "select"
    // is 3 as in PreviewPagerActivity.
    atlas.put("/app/SchoolPreviewPagerActivity", RouteMeta.build(RouteType.ACTIVITY, SchoolPreviewPagerActivity.class, "/app/schoolpreviewpageractivity", "app", new HashMap<String, Integer>() {{put("select", 3); put("latitude", 7); put("isVideo", 0); put("title", 8); put("fileList", 9); put("longitude", 7); }}, -1, -2147483648));
    atlas.put("/app/ShortVideoActivity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoActivity.class, "/app/shortvideoactivity", "app", new HashMap<String, Integer>() {{put("schoolId", 8); put("schoolName", 8); }}, -1, -2147483648));
    atlas.put("/app/SurveyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SurveyDetailActivity.class, "/app/surveydetailactivity", "app", new HashMap<String, Integer>() {{put("surveyDetailInfo", 9); put("schoolId", 8); }}, -1, -2147483648));
    atlas.put("/app/SurveyListActivity", RouteMeta.build(RouteType.ACTIVITY, SurveyListActivity.class, "/app/surveylistactivity", "app", new HashMap<String, Integer>() {{put("schoolId", 8); }}, -1, -2147483648));
    // Only route that uses code 10, for "videoFileBean". Its "schoolId" and "schoolName" pair,
    // both code 8, matches ShortVideoActivity.
    atlas.put("/app/WriteSchoolCommentActivity", RouteMeta.build(RouteType.ACTIVITY, WriteSchoolCommentActivity.class, "/app/writeschoolcommentactivity", "app", new HashMap<String, Integer>() {{put("schoolId", 8); put("schoolName", 8); put("imageList", 9); put("videoFileBean", 10); }}, -1, -2147483648));
  }
}
