/*
 * Tests the side menu and its toolbar: the information screen and version text, the home button
 * opening the drawer on the list but acting as back on deeper screens, the child-list button
 * clearing the back stack, and the rate button's store intent.
 */
package com.weldanor.siatkicentylowe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.weldanor.siatkicentylowe.fragments.AddChildFragment;
import com.weldanor.siatkicentylowe.fragments.ChildrenListFragment;
import com.weldanor.siatkicentylowe.fragments.InformationFragment;

import org.junit.Test;

import java.time.Duration;

public class MenuTest extends AppTestBase {

    @Test
    public void theMenusInformationButtonOpensTheInformationScreen() {
        startApp();
        // The version line is the word Wersja followed by the build's version name.
        assertEquals("Wersja " + BuildConfig.VERSION_NAME, ((TextView) view(R.id.version_text)).getText().toString());
        click(R.id.bInfo);

        assertTrue(activity.getActiveFragment() instanceof InformationFragment);
        assertEquals(activity.getString(R.string.licence_weldanor_full_section),
                ((TextView) view(R.id.info_text_view)).getText().toString());
    }

    @Test
    public void homeOpensTheMenuOnTheListAndGoesBackOnADeeperScreen() {
        startApp();
        DrawerLayout drawer = view(R.id.drawer_layout);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // The drawer slides in as it is drawn; nothing draws here, so its scroll is run by hand.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Closed without animation, so the drawer is shut at once before the next step.
        drawer.closeDrawer(GravityCompat.START, false);

        // On the add-child screen, home must return to the list and leave the drawer closed.
        click(R.id.plus_image_view);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(activity.getActiveFragment() instanceof ChildrenListFragment);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void childListReturnsToTheChildrenListFromADeeperScreen() {
        startApp();
        click(R.id.plus_image_view);
        assertTrue(activity.getActiveFragment() instanceof AddChildFragment);

        click(R.id.childList);
        assertTrue(activity.getActiveFragment() instanceof ChildrenListFragment);
        // The list is reached by clearing the back stack, not by adding another entry.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        startApp();
        click(R.id.bRate);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The failure message shows the full URI; only its end, the app's own id, is fixed.
        assertTrue(intent.getDataString(), intent.getDataString().endsWith("id=" + BuildConfig.APPLICATION_ID));
    }
}
