/*
 * Hosts every screen in NavigateActivity's container and wires the drawer's side menu to
 * navigation and to outside pages. The home button has two roles: while navigationAsArrow is false
 * it opens or closes the drawer here, otherwise the call falls through to NavigateActivity, which
 * treats it as back. The compare item only starts a comparison from the children list. The ticked
 * positions are held here and cleared at each new comparison, and CompareChildrenListFragment
 * reads them through getChecked_positions.
 */
package com.weldanor.siatkicentylowe.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.weldanor.libadmob.NavigateActivity;
import com.weldanor.siatkicentylowe.BuildConfig;
import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.databinding.MenuLayoutBinding;
import com.weldanor.siatkicentylowe.fragments.ChildrenListFragment;
import com.weldanor.siatkicentylowe.fragments.CompareChildrenListFragment;
import com.weldanor.siatkicentylowe.fragments.InformationFragment;
import com.weldanor.siatkicentylowe.fragments.GraphProfileFragment;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

import java.util.ArrayList;

/**
 * The app's only activity: the screens in the fragment container, the side menu in the drawer.
 */
public class MainActivity extends NavigateActivity {
    /**
     * Prefixes completed with an id: the app's own id for the rate button, and a string resource
     * for the other-apps button.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    private static final String MAKER_PAGE = "https://play.google.com/store/apps/developer?id=";
    /**
     * Positions in the children list of the children ticked for comparing.
     */
    private final ArrayList<Integer> checked_positions = new ArrayList<>();
    private DrawerLayout drawerLayout;

    public MainActivity() {
        // The container id handed to NavigateActivity; every navigate call replaces the fragment
        // inside it.
        super(R.id.fragment_container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);

        // Each menu button wraps its action in onMenuItem, so the drawer starts closing before the
        // action runs.
        MenuLayoutBinding menu = MenuLayoutBinding.bind(findViewById(R.id.left_drawer));
        menu.versionText.setText(getString(R.string.version_text, BuildConfig.VERSION_NAME));
        // The children list is the FIRST level and is never on the back stack, so returning to
        // FIRST pops every entry above it instead of building a new list.
        menu.childList.setOnClickListener(v -> onMenuItem(() -> backToLevel(NavigationLevel.FIRST)));
        // Navigating at SECOND first drops any SECOND or THIRD screens, so the information screen
        // takes their place rather than piling on top of them.
        menu.bInfo.setOnClickListener(v -> onMenuItem(() ->
                navigate(InformationFragment.newInstance(new Bundle()), NavigationLevel.SECOND)));
        menu.bRate.setOnClickListener(v -> onMenuItem(() -> openPage(STORE_PAGE + BuildConfig.APPLICATION_ID)));
        menu.bOtherApps.setOnClickListener(v -> onMenuItem(() -> openPage(MAKER_PAGE + getString(R.string.weldanor))));

        // Only on a fresh start: after a restore, the fragment manager has already rebuilt the
        // list and the back stack, and navigate at FIRST would pop that restored stack and replace
        // the screen.
        if (savedInstanceState == null)
            navigate(ChildrenListFragment.newInstance(new Bundle()), NavigationLevel.FIRST);
    }

    private void onMenuItem(Runnable action) {
        drawerLayout.closeDrawer(GravityCompat.START);
        action.run();
    }

    private void openPage(String address) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This branch runs only while the drawer icon shows; while the arrow shows, it falls
        // through and NavigateActivity turns home into back.
        if (item.getItemId() == android.R.id.home && !navigationAsArrow) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START))
                drawerLayout.closeDrawer(GravityCompat.START);
            else
                drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        // The item is handled here only on the children list, where it clears old ticks and opens
        // the tick list. On the tick list, the check fails and the item reaches
        // CompareChildrenListFragment's own handler through super.
        if (item.getItemId() == R.id.compare_children && getActiveFragment() instanceof ChildrenListFragment) {
            checked_positions.clear();
            navigate(CompareChildrenListFragment.newInstance(new Bundle()), NavigationLevel.SECOND);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On a child's profile page back scrolls to its charts page; anywhere else it goes back.
     */
    @Override
    public void onBackPressed() {
        // A GraphProfileFragment that is off its first page only scrolls back. NavigateActivity's
        // back, which notifies the fragment and pops the stack, runs only from the first page or
        // from any other screen.
        BaseFragment fragment = getActiveFragment();
        if (fragment instanceof GraphProfileFragment && !((GraphProfileFragment) fragment).isFirstPage())
            ((GraphProfileFragment) fragment).scrollToFirstPage();
        else
            super.onBackPressed();
    }

    /**
     * Returns the field itself, so callers edit the ticks in place.
     */
    public ArrayList<Integer> getChecked_positions() {
        return checked_positions;
    }

    /**
     * Reloads the selected child's measurements after one was added; the child's screen, kept on
     * the back stack under its level, reads its newest values again when it is shown.
     */
    public void refreshChildProfile() {
        // The SECOND-level screen is found by the level name that navigate gives it as a tag; if
        // something other than a profile holds that level, nothing is reloaded.
        Fragment childScreen = getSupportFragmentManager().findFragmentByTag(NavigationLevel.SECOND.name());
        if (childScreen instanceof GraphProfileFragment)
            ((GraphProfileFragment) childScreen).setPastMeasurements();
    }
}
