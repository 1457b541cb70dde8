/*
 * Shows a fixed string resource as the information screen and switches the home button to the up
 * arrow whenever the screen resumes.
 */
package com.weldanor.siatkicentylowe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanor.libadmob.NavigateActivity;
import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.databinding.FragmentInformationBinding;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

/**
 * The side menu's information screen.
 */
public class InformationFragment extends BaseFragment {

    public static InformationFragment newInstance(Bundle args) {
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // Set on each resume, so the arrow comes back whenever this screen returns to view, and
        // the activity reads home as back.
        if (getActivity() != null)
            ((NavigateActivity) getActivity()).showNavigationAsArrow(true);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInformationBinding binding = FragmentInformationBinding.inflate(inflater, container, false);
        binding.infoTextView.setText(R.string.licence_weldanor_full_section);
        return binding.getRoot();
    }
}
