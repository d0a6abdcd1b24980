/*
 * Declares an activity with no code of its own; it only inherits BaseActivity's portrait lock.
 */
package cn.com.ralrinix.parentchart.activity;

import cn.com.ralrinix.parentchart.common.framework.BaseActivity;

public class CommitActivity extends BaseActivity {
}
