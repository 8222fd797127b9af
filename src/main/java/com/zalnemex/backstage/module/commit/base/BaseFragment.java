/*
 * Fragment base that keeps the attached Context in mContext from onAttach on.
 */
package com.zalnemex.backstage.module.commit.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public View setRootView(int layoutRes, ViewGroup container) {
        // With attachToRoot false, the view is returned for onCreateView to hand back rather than
        // added to the container here.
        return getLayoutInflater().inflate(layoutRes, container, false);
    }
}
