package com.weldanor.utils.user_interface.fragments;

import androidx.fragment.app.Fragment;

/**
 * A screen shown by NavigateActivity.
 */
public class BaseFragment extends Fragment {

    /**
     * Called on the active screen before the activity goes back.
     */
    public void onBackPressed() {
    }
}
