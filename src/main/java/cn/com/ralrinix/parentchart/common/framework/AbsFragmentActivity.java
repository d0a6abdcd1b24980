/*
 * Base activity that builds a full-screen FrameLayout container. It fills the container with the
 * fragment that the subclass's loadFragment returns for the short id taken from the launching
 * Intent under FRAGMENT_KEY. When that fragment implements IFrameworkCallback, it becomes
 * fmCallback, which decides back-press handling and is told to close on destroy. If the activity
 * implements IUIEventListener, it is also registered as the fragment's UI listener. A null
 * fragment finishes the activity.
 */
package cn.com.ralrinix.parentchart.common.framework;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import cn.com.ralrinix.parentchart.R;

import com.obravex.common.listener.IFrameworkCallback;
import com.obravex.common.listener.IUIEventListener;

public abstract class AbsFragmentActivity extends BaseActivity {

    static final short FRAGMENT_ID_DEFAULT = 0;

    public static final String FRAGMENT_KEY = "KEY";

    protected IFrameworkCallback fmCallback;

    protected short fragmentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 26/27 only, super.onCreate runs with targetSdkVersion set to -1. Afterwards the
        // original value is restored.
        if (isTranslucentStyle()) {
            final int currentApiVersion = Build.VERSION.SDK_INT;
            final int originalTargetSdkVersion = getApplicationInfo().targetSdkVersion;
            if (currentApiVersion == Build.VERSION_CODES.O || currentApiVersion == Build.VERSION_CODES.O_MR1) {
                getApplicationInfo().targetSdkVersion = -1;
            }
            super.onCreate(savedInstanceState);
            if (currentApiVersion == Build.VERSION_CODES.O || currentApiVersion == Build.VERSION_CODES.O_MR1) {
                getApplicationInfo().targetSdkVersion = originalTargetSdkVersion;
            }
        } else {
            super.onCreate(savedInstanceState);
        }
        FrameLayout layout = new FrameLayout(this);
        layout.setId(R.id.gpContainer);
        setContentView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (fragmentID == FRAGMENT_ID_DEFAULT && getSupportFragmentManager().getFragments() != null) {      //当系统内存不够时，只把activity释放掉，而保留着fragment
            FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
            // Every fragment the manager already holds is removed in one transaction before the
            // new one is added, so a restored fragment does not sit under the new one; null slots
            // are skipped.
            for (int position = getSupportFragmentManager().getFragments().size() - 1; position >= 0; position--) {
                Fragment restored = getSupportFragmentManager().getFragments().get(position);
                if (restored != null) {
                    removal.remove(restored);
                }
            }
            removal.commit();
        }
        // Without the extra, id 0 (FRAGMENT_ID_DEFAULT) is passed to loadFragment.
        fragmentID = getIntent().getShortExtra(FRAGMENT_KEY, FRAGMENT_ID_DEFAULT);
        init();
    }

    private final void init() {
        Fragment fragment = loadFragment(fragmentID);
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.gpContainer, fragment);
            transaction.commit();
            if (fragment instanceof IFrameworkCallback) {
                fmCallback = (IFrameworkCallback) fragment;
                if (this instanceof IUIEventListener) {
                    fmCallback.setUIListener((IUIEventListener) this);
                }
            }
        } else {
            // No fragment for this id, so the activity closes instead of showing an empty
            // container.
            finish();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // The fragment is told to close and its UI listener is set to null; the subclass onClose
        // hook runs last.
        if (fmCallback != null) {
            fmCallback.onClose();
            fmCallback.setUIListener(null);
            fmCallback = null;
        }
        onClose();
    }

    protected boolean canBack() {
        if (fmCallback != null) {
            return fmCallback.canBack();
        }
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Back does nothing while the fragment's canBack is false. Otherwise a back-stack entry is
        // popped if there is one, and only with an empty back stack does the activity finish.
        if (!canBack() || getSupportFragmentManager().popBackStackImmediate()) {
        } else {
            finish();
        }
    }

    /**
     * 加载fragment
     */
    protected abstract Fragment loadFragment(short id);


    protected void onClose() {
    }

    protected boolean isTranslucentStyle() {
        // Default true, so every subclass gets the targetSdkVersion swap in onCreate unless it
        // overrides this.
        return true;
    }

}
