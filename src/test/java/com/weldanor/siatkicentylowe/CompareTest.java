/*
 * Tests comparing children. The compare_children menu item opens the selection list, and pressed
 * again there it opens GraphCompareFragment for the ticked rows. Ticks are item clicks whose
 * positions the activity keeps, in click order, in getChecked_positions. The tests cover two
 * children's chart points, the refusals for too few children, mixed sexes and more than four, and
 * the slots shown for three children.
 */
package com.weldanor.siatkicentylowe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.weldanor.siatkicentylowe.fragments.CompareChildrenListFragment;
import com.weldanor.siatkicentylowe.fragments.GraphCompareFragment;
import com.weldanor.siatkicentylowe.object.Child;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class CompareTest extends AppTestBase {

    private void openCompareList() {
        startApp();
        shadowOf(activity).clickMenuItem(R.id.compare_children);
        idle();
        assertTrue(activity.getActiveFragment() instanceof CompareChildrenListFragment);
    }

    /**
     * Clicks each position in the order given and idles after each one, so a refusal or toast from
     * one click is in place before the next.
     */
    private void tick(int... positions) {
        ListView list = view(R.id.compare_list_view);
        for (int position : positions) {
            list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
            idle();
        }
    }

    /**
     * The same menu item that opened the list now runs the comparison.
     */
    private void compare() {
        shadowOf(activity).clickMenuItem(R.id.compare_children);
        idle();
    }

    @Test
    public void comparingTwoChildrenShowsBothChildrensPoints() throws Exception {
        storeChild("Adam", "01.01.2023", Child.Sex.BOY, new String[]{"01.06.2023", "70", "8", "", ""});
        storeChild("Bartek", "01.03.2023", Child.Sex.BOY, new String[]{"01.07.2023", "68", "", "", ""},
                new String[]{"01.09.2023", "72", "", "", ""});
        openCompareList();
        // Ticking 1 then 0 keeps that order in the checked list, yet the name slots below still
        // show Adam first.
        tick(1, 0);
        assertEquals(List.of(1, 0), activity.getChecked_positions());
        compare();

        assertTrue(activity.getActiveFragment() instanceof GraphCompareFragment);
        assertEquals("Adam Nowak", ((TextView) view(R.id.name_text_view)).getText().toString());
        assertEquals("Bartek Nowak", ((TextView) view(R.id.name_text_view2)).getText().toString());
        assertEquals(View.GONE, view(R.id.top_line_layout2).getVisibility());
        List<LineDataSet> sets = ((LineChart) view(R.id.height_chart)).getData().getDataSets();
        // Ten sets: eight centile bands, then one point set per child. Adam's one measurement is
        // at index 8 and Bartek's two are at index 9.
        assertEquals(10, sets.size());
        assertEquals(1, sets.get(8).getYVals().size());
        assertEquals(2, sets.get(9).getYVals().size());
    }

    @Test
    public void theCompareListRefusesTooFewMixedSexesAndAFifthChild() throws Exception {
        // Five boys at positions 0 to 4 and one girl, Fela, at position 5.
        for (String name : new String[]{"Adam", "Bartek", "Czarek", "Darek", "Edek"})
            storeChild(name, "01.01.2023", Child.Sex.BOY);
        storeChild("Fela", "01.01.2023", Child.Sex.GIRL);
        openCompareList();

        tick(0);
        compare();
        assertEquals(activity.getString(R.string.youHaveToChooseTwoChildren), ShadowToast.getTextOfLatestToast());
        tick(5);
        compare();
        assertEquals(activity.getString(R.string.childsHaveToBeTheSameSex), ShadowToast.getTextOfLatestToast());
        // Ticking 5 again unticks Fela, then 1, 2 and 3 make four boys with 0. The fifth boy, at
        // 4, is refused, which leaves exactly 0, 1, 2, 3.
        tick(5, 1, 2, 3, 4);
        assertEquals(activity.getString(R.string.max4children), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(0, 1, 2, 3), activity.getChecked_positions());
        assertTrue(activity.getActiveFragment() instanceof CompareChildrenListFragment);
    }

    @Test
    public void threeChildrenShowTheThirdSlotAndHideTheFourth() throws Exception {
        for (String name : new String[]{"Adam", "Bartek", "Czarek"})
            storeChild(name, "01.01.2023", Child.Sex.BOY);
        openCompareList();
        tick(0, 1, 2);
        compare();

        assertEquals("Czarek Nowak", ((TextView) view(R.id.name_text_view3)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.thirdChild).getVisibility());
        // With three children the third slot is shown; the separator before it and the fourth slot
        // are INVISIBLE, so they keep their space in the layout, unlike GONE.
        assertEquals(View.INVISIBLE, view(R.id.thirdVs).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.fourthChild).getVisibility());
    }
}
