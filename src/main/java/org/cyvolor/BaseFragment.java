package org.cyvolor;

import android.support.v4.app.Fragment;

/** Common base of the app's fragments. */
public class BaseFragment extends Fragment {

    protected String tag = getClass().getSimpleName();
}
