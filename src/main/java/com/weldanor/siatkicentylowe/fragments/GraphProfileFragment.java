/*
 * Hosts a two-page ViewPager, with the growth charts on page 0 and the child profile on page 1,
 * and keeps two action bar items in step with it. The scroll-to-profile item shows on page 0 and
 * the past-measurements item on page 1. Both are hidden while the start drawer is open or the
 * fragment container is showing. Each view creation loads the selected child's measurements, sorts
 * them by date and stores them in the shared singleton. Page changes, menu creation and the back
 * key all set the items through the same two setters, which record the last state applied while
 * the drawer was closed.
 */
package com.weldanor.siatkicentylowe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldanor.libadmob.NavigateActivity;
import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.Measurement;
import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.siatkicentylowe.utils.InternalDBHelper;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;

public class GraphProfileFragment extends BaseFragment {
    private final SingletonChildren singletonChildren = SingletonChildren.getInstance();
    /**
     * Fixed for this instance at the singleton's selected position when constructed.
     */
    private final Child selectedChild = singletonChildren.getChildAt(singletonChildren.getSelectedChildPosition());
    private MenuItem pastMeasurementsMI;
    private MenuItem scrollToProfileMI;
    private DrawerLayout drawerLayout;
    private ViewPager vpPager = null;
    private FrameLayout fragmentContainer = null;
    /**
     * Last visibility applied while the drawer was closed; reused when the menu is rebuilt with
     * the drawer open.
     */
    private boolean scrollIconVisible = true;
    private boolean pastIconVisible = false;
    /**
     * Flipped each time onCreateOptionsMenu takes its drawer branch.
     */
    private boolean wasDrawerOpen = false;
    private MyPagerAdapter adapterViewPager;

    public static GraphProfileFragment newInstance(Bundle args) {
        GraphProfileFragment fragment = new GraphProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu below is never called and neither action bar item
        // shows.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        NavigateActivity navigateActivity = (NavigateActivity) getActivity();
        if (navigateActivity != null) navigateActivity.showNavigationAsArrow(true);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_graph_profile_view_pager, container, false);
        vpPager = view.findViewById(R.id.viewPager);
        fragmentContainer = view.findViewById(R.id.fragment_container);
        drawerLayout = view.findViewById(R.id.drawer_layout);

        // One adapter per fragment instance, kept across view recreation, on the child fragment
        // manager so the pages belong to this fragment.
        if (adapterViewPager == null)
            adapterViewPager = new MyPagerAdapter(getChildFragmentManager());
        if (vpPager != null && vpPager.getAdapter() == null)
            vpPager.setAdapter(adapterViewPager);

        // Registered on the newly inflated pager each time the view is created.
        setOnPageChangeListener();
        setPastMeasurements();
        return view;
    }

    public void setPastMeasurements() {
        // Loads all of the child's measurements, sorts them earliest first and hands them to the
        // singleton.
        ArrayList<Measurement> measurementsArray = InternalDBHelper.getInstance(getActivity()).getMeasurementsForChild(selectedChild);
        measurementsArray = sortMeasurements(measurementsArray);
        singletonChildren.setMeasurementsForSelected(measurementsArray);
    }

    private void setOnPageChangeListener() {
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Graph page shows the scroll to profile button, profile page shows the past measurements button.
            @Override
            public void onPageSelected(int position) {
                // Only two pages exist, so any other position changes nothing.
                switch (position) {
                    case 0:
                        setScrollToProfileMI(true);
                        setPastMeasurementsMI(false);
                        break;

                    case 1:
                        setScrollToProfileMI(false);
                        setPastMeasurementsMI(true);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setScrollToProfileMI(boolean setVisible) {
        // With the drawer open the item is hidden and the remembered state is left as it was.
        // Otherwise the item, which is null until onCreateOptionsMenu runs, is set and its state
        // recorded.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            scrollToProfileMI.setVisible(false);
        } else {
            if (scrollToProfileMI != null) {
                scrollToProfileMI.setVisible(setVisible);
                scrollIconVisible = setVisible;
            }
        }
    }

    private void setPastMeasurementsMI(boolean setVisible) {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            pastMeasurementsMI.setVisible(false);
        } else {
            if (pastMeasurementsMI != null) {
                pastMeasurementsMI.setVisible(setVisible);
                pastIconVisible = setVisible;
            }
        }
    }

    private ArrayList<Measurement> sortMeasurements(ArrayList<Measurement> measurementsArray) {
        // Sorts in place by the compareTo of getDate and returns the same list.
        Collections.sort(measurementsArray, (o1, o2) -> o1.getDate().compareTo(o2.getDate()));
        return measurementsArray;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_actions, menu);
        // Items are taken by position in the inflated menu: index 0 is scroll-to-profile and index
        // 1 is past measurements.
        scrollToProfileMI = menu.getItem(0);

        if (getActivity() != null) {
            if (selectedChild.getSex() == Child.Sex.BOY)
                scrollToProfileMI.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.scroll_profil));
            else scrollToProfileMI.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.scroll_profil_dz));
        }

        pastMeasurementsMI = menu.getItem(1);

        // Checked in order: being on page 1 wins, then an open or just-closed drawer restores the
        // remembered states, then a visible fragment container hides both, and otherwise the
        // page-0 default applies.
        if (vpPager != null && vpPager.getCurrentItem() == 1) {
            setScrollToProfileMI(false);
            setPastMeasurementsMI(true);
        } else if ((drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) ||
                wasDrawerOpen) {
            setScrollToProfileMI(scrollIconVisible);
            setPastMeasurementsMI(pastIconVisible);
            wasDrawerOpen = !wasDrawerOpen;
        } else if (fragmentContainer.getVisibility() == View.VISIBLE) {
            setScrollToProfileMI(false);
            setPastMeasurementsMI(false);
        } else {
            setScrollToProfileMI(true);
            setPastMeasurementsMI(false);
        }
    }

    // Set what happened on action bar click.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.scroll_to_profile) {
            // Scrolls to the profile page with animation.
            vpPager.setCurrentItem(1, true);
        } else if (item.getItemId() == R.id.past_measurements) {
            // Opens past measurements through the activity at the THIRD navigation level.
            PastMeasurementsFragment pastMeasurementsFragment = PastMeasurementsFragment.newInstance(new Bundle());
            if (getActivity() != null)
                ((NavigateActivity) getActivity()).navigate(pastMeasurementsFragment, NavigationLevel.THIRD);
        }
        // The base result is returned for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }

    public void scrollToFirstPage() {
        // Scrolls only when not already on the first page.
        if (vpPager.getCurrentItem() != 0)
            vpPager.setCurrentItem(0, true);
    }

    // When the fragment container is shown, hide it and show the pager again.
    @Override
    public void onBackPressed() {
        // Does nothing unless the fragment container is showing; the pager is then shown again
        // with the items of its current page.
        if (fragmentContainer.getVisibility() == View.VISIBLE) {
            fragmentContainer.setVisibility(View.GONE);
            vpPager.setVisibility(View.VISIBLE);
            // The items follow the current page: scroll-to-profile on page 0, past measurements
            // otherwise.
            setScrollToProfileMI(isFirstPage());
            setPastMeasurementsMI(!isFirstPage());
        }
    }

    public boolean isFirstPage() {
        return vpPager.getCurrentItem() == 0;
    }

    /**
     * FragmentStatePagerAdapter builds each page through getItem with an empty Bundle. The
     * GraphFragment page therefore reads the child selected at that moment.
     */
    public static class MyPagerAdapter extends FragmentStatePagerAdapter {
        private static final int NUM_ITEMS = 2;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return GraphFragment.newInstance(new Bundle());
                case 1:
                    return ChildProfileFragment.newInstance(new Bundle());
                default:
                    // Not reached by the pager, since getCount returns 2.
                    return null;
            }
        }
    }
}
