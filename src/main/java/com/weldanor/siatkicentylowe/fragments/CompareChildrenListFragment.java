/*
 * Lets the user tick children taken from SingletonChildren and then opens a comparison. Ticks are
 * row positions stored in MainActivity's list, which MainActivity clears before opening this
 * screen. A tap toggles a position and redraws every row, and the adapter paints each row's box
 * from that same list. The compare item, made visible by this fragment, is checked in
 * onOptionsItemSelected before navigating at THIRD level, which leaves this screen on the back
 * stack.
 */
package com.weldanor.siatkicentylowe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.weldanor.libadmob.NavigateActivity;
import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.activities.MainActivity;
import com.weldanor.siatkicentylowe.adapters.StableArrayAdapter;
import com.weldanor.siatkicentylowe.databinding.FragmentCompareChildrenListBinding;
import com.weldanor.siatkicentylowe.databinding.FragmentCompareChildrenListRowBinding;
import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the children with a tick each. The compare item opens GraphCompareFragment for two to
 * four ticked children of one sex, in list order.
 */
public class CompareChildrenListFragment extends BaseFragment {
    /**
     * Cap on ticks: a tap on an unticked row once four are ticked only shows a message.
     */
    private static final int MAX_CHILDREN = 4;
    private final SingletonChildren singletonChildren = SingletonChildren.getInstance();

    public static CompareChildrenListFragment newInstance(Bundle args) {
        CompareChildrenListFragment fragment = new CompareChildrenListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        // Switches the home button to the up arrow, so the activity treats home as back while this
        // screen shows.
        if (getActivity() != null)
            ((NavigateActivity) getActivity()).showNavigationAsArrow(true);
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Makes the compare item from the activity's menu visible whenever this screen's menu is
        // built.
        menu.findItem(R.id.compare_children).setVisible(true);
    }

    /**
     * The ticks are read through MainActivity, so this fragment works only inside that activity.
     */
    private ArrayList<Integer> checkedPositions() {
        return ((MainActivity) requireActivity()).getChecked_positions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCompareChildrenListBinding binding = FragmentCompareChildrenListBinding.inflate(inflater, container, false);
        binding.compareListView.setAdapter(new CompareAdapter());
        binding.compareListView.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Integer> checked = checkedPositions();
            // Removing Integer.valueOf(position) removes that value; remove with a plain int would
            // remove by index instead. Example: with ticks [3, 0], tapping row 0 removes the value
            // 0 and leaves [3].
            if (checked.contains(position))
                checked.remove(Integer.valueOf(position));
            else if (checked.size() == MAX_CHILDREN)
                Toast.makeText(getActivity(), R.string.max4children, Toast.LENGTH_SHORT).show();
            else
                checked.add(position);
            ((BaseAdapter) binding.compareListView.getAdapter()).notifyDataSetChanged();
        });
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.compare_children)
            return super.onOptionsItemSelected(item);

        ArrayList<Integer> checked = checkedPositions();
        // Fewer than two ticks gives a message and stops; returning true marks the item handled
        // either way.
        if (checked.size() < 2) {
            Toast.makeText(getActivity(), R.string.youHaveToChooseTwoChildren, Toast.LENGTH_SHORT).show();
            return true;
        }
        // The first tick's sex is the reference, and any tick of another sex stops the comparison.
        // Example: ticks [1, 4] with a boy at 1 and a girl at 4 give the same-sex message and no
        // navigation.
        Child.Sex sex = singletonChildren.getChildAt(checked.get(0)).getSex();
        for (int position : checked) {
            if (singletonChildren.getChildAt(position).getSex() != sex) {
                Toast.makeText(getActivity(), R.string.childsHaveToBeTheSameSex, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        // Sorts the shared list in place, so ticks made in the order [5, 2, 0] become [0, 2, 5]
        // before the comparison screen opens.
        Collections.sort(checked);
        ((NavigateActivity) requireActivity()).navigate(GraphCompareFragment.newInstance(new Bundle()), NavigationLevel.THIRD);
        return true;
    }

    /**
     * Rows come straight from SingletonChildren, so a row's position is the same number that gets
     * ticked.
     */
    private class CompareAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return singletonChildren.getCount();
        }

        @Override
        public Child getItem(int position) {
            return singletonChildren.getChildAt(position);
        }

        @Override
        public long getItemId(int position) {
            // The ids are the children's database ids, as in StableArrayAdapter.
            return getItem(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound instead of being inflated again.
            FragmentCompareChildrenListRowBinding row = convertView == null
                    ? FragmentCompareChildrenListRowBinding.inflate(getLayoutInflater(), parent, false)
                    : FragmentCompareChildrenListRowBinding.bind(convertView);
            StableArrayAdapter.showChild(requireContext(), getItem(position), row.firstLastNameTextView, row.lastUpdateTextView, row.sexImageView);
            // The box image is chosen from the shared ticks on every bind, so a recycled row never
            // keeps another row's tick.
            row.compareCheckbox.setImageResource(checkedPositions().contains(position) ? R.drawable.checkbox_checked : R.drawable.checkbox_unchecked);
            return row.getRoot();
        }
    }
}
