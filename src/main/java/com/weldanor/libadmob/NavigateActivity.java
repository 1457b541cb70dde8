package com.weldanor.libadmob;

import android.app.ActionBar;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

/**
 * Shows one screen at a time in a container and keeps the deeper screens on the back stack, each
 * entry named after its NavigationLevel. The first-level screen is never on the stack, so it
 * always stays.
 */
public class NavigateActivity extends FragmentActivity {
    private final int containerId;
    /**
     * True while the action bar's home button is the up arrow, which goes back.
     */
    protected boolean navigationAsArrow = false;

    protected NavigateActivity(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Shows fragment as the screen of the given level, tagged with the level's name, after
     * dropping the screens of that level or deeper.
     */
    public void navigate(BaseFragment fragment, NavigationLevel level) {
        backToLevel(level);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, level.name());
        if (level != NavigationLevel.FIRST)
            transaction.addToBackStack(level.name());
        transaction.commit();
    }

    /**
     * Drops every screen of the given level or deeper.
     */
    public void backToLevel(NavigationLevel level) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
            if (NavigationLevel.valueOf(entry.getName()).compareTo(level) >= 0) {
                fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            }
        }
    }

    public BaseFragment getActiveFragment() {
        return (BaseFragment) getSupportFragmentManager().findFragmentById(containerId);
    }

    public void showNavigationAsArrow(boolean asArrow) {
        navigationAsArrow = asArrow;
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(asArrow ? 0 : android.R.drawable.ic_menu_sort_by_size);
        }
    }

    @Override
    public void onBackPressed() {
        BaseFragment fragment = getActiveFragment();
        if (fragment != null)
            fragment.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && navigationAsArrow) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
