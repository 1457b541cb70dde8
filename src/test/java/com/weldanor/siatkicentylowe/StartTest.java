/*
 * Launches the app through the shared test base and checks its first screen: the active fragment
 * is the children list, the empty-list message shows the no_children string, and the list view
 * itself is gone.
 */
package com.weldanor.siatkicentylowe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.weldanor.siatkicentylowe.fragments.ChildrenListFragment;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startsOnTheEmptyChildrenList() {
        startApp();

        assertTrue(activity.getActiveFragment() instanceof ChildrenListFragment);
        TextView noChildren = view(R.id.no_children);
        assertEquals(View.VISIBLE, noChildren.getVisibility());
        assertEquals(activity.getString(R.string.no_children), noChildren.getText().toString());
        assertEquals(View.GONE, view(R.id.children_list).getVisibility());
    }
}
