package cn.com.ralrinix.parentchart.activity;

/**
 * Declares nothing and inherits only the portrait lock from BaseActivity.
 */
public class CommitActivity extends BaseActivity {
}
