package cn.com.ralrinix.parentchart.live;

/**
 * A part of a live screen that follows its activity's lifecycle: the activity calls each method from
 * its own callback of the same name.
 */
public interface ActivityLifecycle {
    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
