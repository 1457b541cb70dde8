package com.weldanor.siatkicentylowe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.weldanor.siatkicentylowe.fragments.AddChildFragment;
import com.weldanor.siatkicentylowe.fragments.ChildrenListFragment;
import com.weldanor.siatkicentylowe.fragments.InformationFragment;

import org.junit.Test;

public class MenuTest extends AppTestBase {

    @Test
    public void theMenusInformationButtonOpensTheInformationScreen() {
        startApp();
        assertEquals("Wersja " + BuildConfig.VERSION_NAME, ((TextView) view(R.id.version_text)).getText().toString());
        click(R.id.bInfo);

        assertTrue(activity.getActiveFragment() instanceof InformationFragment);
        assertEquals(activity.getString(R.string.licence_weldanor_full_section),
                ((TextView) view(R.id.info_text_view)).getText().toString());
    }

    @Test
    public void childListReturnsToTheChildrenListFromADeeperScreen() {
        startApp();
        click(R.id.plus_image_view);
        assertTrue(activity.getActiveFragment() instanceof AddChildFragment);

        click(R.id.childList);
        assertTrue(activity.getActiveFragment() instanceof ChildrenListFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        startApp();
        click(R.id.bRate);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString(), intent.getDataString().endsWith("id=" + BuildConfig.APPLICATION_ID));
    }
}
