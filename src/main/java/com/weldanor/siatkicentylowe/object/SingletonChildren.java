/*
 * Process-wide store for the list of children, the selected child's position and that child's
 * measurements, with helpers that turn measurements into chart axis labels and chart points.
 * Measurement ids 1 to 4 select height, weight, BMI and head circumference; each helper drops
 * measurements with no value for the id or dated past an age limit taken from getMaxAgeInDB.
 * Methods that read the selected child index children with selectedChildPosition, so
 * setSelectedChildPosition must point at a valid child before they are called. There is no
 * synchronization, so all calls are expected on one thread.
 */
package com.weldanor.siatkicentylowe.object;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.weldanor.siatkicentylowe.utils.BmiUtils;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class SingletonChildren {

    /**
     * Order here is display order; getChildren hands out this same list, so any change a caller
     * makes to it changes the store.
     */
    private final ArrayList<Child> children;
    /**
     * Limits are in months: 60 is 5×12, 216 is 18×12 and 228 is 19×12.
     */
    private static final int FIVE_YEARS = 60;
    private static final int EIGHTEEN_YEARS = 216;
    private static final int NINETEEN_YEARS = 228;
    public long mobileView;
    /**
     * A value of -1 means no selection. swap and changeAtPos leave it unchanged, so after a swap
     * it points at the same index, not at the same child.
     */
    private int selectedChildPosition;
    /**
     * setMeasurementsForSelected stores the caller's list itself. The single-child methods below
     * expect it sorted oldest first but never sort it.
     */
    private ArrayList<Measurement> measurementsForSelected;
    /**
     * Formats the day labels returned by getDatesBetweenEdgeMeasurements(int); the one shared
     * SimpleDateFormat instance is not thread-safe.
     */
    private final SimpleDateFormat dateFormat;
    // Orders measurements by date, oldest first
    private final Comparator<Measurement> comp = (m1, m2) -> {
        // Returning 0 for equal dates lets the stable Collections.sort keep same-day measurements
        // in their input order.
        if (m1.getDate().before(m2.getDate()))
            return -1;
        else return (m1.getDate().equals(m2.getDate())) ? 0 : 1;
    };

    private SingletonChildren() {
        this.children = new ArrayList<>();
        selectedChildPosition = -1;
        mobileView = -1;
        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        measurementsForSelected = new ArrayList<>();
    }

    /**
     * The holder class is initialized on the first call, so the JVM creates the single instance
     * lazily and only once.
     */
    public static SingletonChildren getInstance() {
        return SingletonChildrenHolder.instance;
    }

    public int getSelectedChildPosition() {
        return selectedChildPosition;
    }

    public void setSelectedChildPosition(int selectedChildPosition) {
        this.selectedChildPosition = selectedChildPosition;
    }

    /**
     * A child whose id is already present is silently ignored, and the existing entry is not
     * replaced; the check is a linear scan.
     */
    public void addChild(Child c) {
        if (!containsId(c))
            this.children.add(c);
    }

    public ArrayList<Child> getChildren() {
        return children;
    }

    /**
     * An index out of range makes get throw IndexOutOfBoundsException before either list slot is
     * written.
     */
    public void swap(int i1, int i2) {
        final Child temp = this.children.get(i1);
        this.children.set(i1, this.children.get(i2));
        this.children.set(i2, temp);
    }

    /**
     * With no selection or a stale position nothing is removed; after a removal the selection is
     * cleared, so the caller must select again.
     */
    public void removeSelectedChild() {
        if (selectedChildPosition >= 0 && selectedChildPosition < this.children.size()) {
            this.children.remove(selectedChildPosition);
            selectedChildPosition = -1;
        }
    }

    public int getCount() {
        return this.children.size();
    }

    public Child getChildAt(int pos) {
        return this.children.get(pos);
    }

    /**
     * pos is checked only against size: pos equal to size does nothing, so this cannot append,
     * while a negative pos reaches remove and throws.
     */
    public void changeAtPos(int pos, Child c) {
        if (pos < this.children.size()) {
            this.children.remove(pos);
            this.children.add(pos, c);
        }
    }

    private boolean containsId(Child c) {
        for (Child child : children) {
            if (c.getId() == child.getId()) {
                return true;
            }
        }
        return false;
    }

    public void setMeasurementsForSelected(ArrayList<Measurement> measurementsForSelected) {
        this.measurementsForSelected = measurementsForSelected;
    }

    /**
     * Returns null for any index out of range, so callers must null-check.
     */
    public Measurement getMeasurementForPosition(int position) {
        if (position >= 0 && position < measurementsForSelected.size())
            return measurementsForSelected.get(position);
        else
            return null;
    }

    public void deleteMeasurementForPosition(int position) {
        if (position >= 0 && position < measurementsForSelected.size())
            measurementsForSelected.remove(position);
    }

    /**
     * Needs a valid selection; with -1, get throws IndexOutOfBoundsException.
     */
    public void updateLastDataUpdateForSelected(String current_time) {
        children.get(selectedChildPosition).setLast_data_update(current_time);
    }

    public int getMeasurementsSize() {
        return measurementsForSelected.size();
    }

    public String bitmapToString(Bitmap b) {
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT breaks the
        // output into lines.
        b.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] b1 = byteArrayBitmapStream.toByteArray();
        return Base64.encodeToString(b1, Base64.DEFAULT);
    }

    /**
     * Any exception from decoding is logged and turned into null, and decodeByteArray itself
     * returns null for bytes that are not an image, so callers get null either way.
     */
    public Bitmap stringToBitmap(String s) {
        try {
            byte[] encodeByte = Base64.decode(s, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            if (e.getMessage() != null) Log.e("ENCODING", e.getMessage());
            return null;
        }
    }

    /**
     * Uses the default time zone. Calendar.add clamps the day to the end of a shorter month, so 31
     * January plus one month gives the last day of February.
     */
    private Date addMonths(Date startDate, int monthsToAdd) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.MONTH, monthsToAdd);
        return calendar.getTime();
    }

    // Oldest age, in months, for the given measurement type and sex
    public int getMaxAgeInDB(int id, Child.Sex sex) {
        // Ids 1 to 3 give 228 months for both sexes, and id 4 gives 216 only for BOY; girls' id 4
        // and every other id give 60.
        if (sex == Child.Sex.BOY) {
            if (id == 1 || id == 2 || id == 3) {
                return NINETEEN_YEARS;
            } else if (id == 4) {
                return EIGHTEEN_YEARS;
            } else {
                return FIVE_YEARS;
            }
        } else {
            if (id == 1 || id == 2 || id == 3) {
                return NINETEEN_YEARS;
            } else {
                return FIVE_YEARS;
            }
        }
    }

    /**
     * Returns "" for any id outside 1 to 4, and callers treat an empty result as a missing value,
     * so with such an id every measurement is skipped.
     */
    private String measurementGetForId(int id, Measurement measurement) {
        switch (id) {
            case 1:
                return BmiUtils.getStringWithFloatFormat(measurement.getHeight());
            case 2:
                return BmiUtils.getStringWithFloatFormat(measurement.getWeight());
            case 3:
                return BmiUtils.getStringWithFloatFormat(measurement.getBmi());
            case 4:
                return BmiUtils.getStringWithFloatFormat(measurement.getHeadCircumference());
            default:
                return "";
        }
    }

    /**
     * Sorts and prunes measurements1 and measurements2 in place. Returns ages in days from 30
     * before the earliest kept measurement (not below 0) to 30 after the latest. Example: ages
     * 100 and 400 give "70".."430", which is 361 entries. If nothing is kept, the list is empty.
     */
    public ArrayList<String> getDatesBetweenEdgeMeasurements(int id, Child c1, Child c2, ArrayList<Measurement> measurements1, ArrayList<Measurement> measurements2) {
        Collections.sort(measurements1, comp);
        Collections.sort(measurements2, comp);
        ArrayList<String> dates = new ArrayList<>();

        Iterator<Measurement> it = measurements1.iterator();
        while (it.hasNext()) {
            Measurement element = it.next();
            // A measurement is dropped when it has no value for id, or when its date is strictly
            // after birth plus the age limit in months; one dated exactly at the limit stays.
            if (measurementGetForId(id, element).isEmpty() ||
                    addMonths(c1.getDate_of_birth(), getMaxAgeInDB(id, c1.getSex())).before(element.getDate()))
                it.remove();
        }

        it = measurements2.iterator();
        while (it.hasNext()) {
            Measurement element = it.next();
            if (measurementGetForId(id, element).isEmpty() ||
                    addMonths(c2.getDate_of_birth(), getMaxAgeInDB(id, c2.getSex())).before(element.getDate()))
                it.remove();
        }

        // Ages come from ageForDate, so measurements on or before birth count as day 0. With both
        // lists non-empty, the range spans the earlier start and the later end of the two
        // children.
        if (!measurements1.isEmpty() && !measurements2.isEmpty()) {
            long minDate1 = ageForDate(measurements1.get(0).getDate(), c1);
            long maxDate1 = ageForDate(measurements1.get(measurements1.size() - 1).getDate(), c1);

            long minDate2 = ageForDate(measurements2.get(0).getDate(), c2);
            long maxDate2 = ageForDate(measurements2.get(measurements2.size() - 1).getDate(), c2);

            long minDate = Math.max(0, Math.min(minDate1, minDate2) - 30);
            long maxDate = Math.max(maxDate1, maxDate2) + 30;
            for (; minDate <= maxDate; minDate++) {
                dates.add(String.valueOf(minDate));
            }
        } else if (!measurements1.isEmpty()) {
            long minDate1 = ageForDate(measurements1.get(0).getDate(), c1);
            long maxDate1 = ageForDate(measurements1.get(measurements1.size() - 1).getDate(), c1) + 30;
            minDate1 = Math.max(0, minDate1 - 30);
            for (; minDate1 <= maxDate1; minDate1++) {
                dates.add(String.valueOf(minDate1));
            }
        } else if (!measurements2.isEmpty()) {
            long minDate2 = ageForDate(measurements2.get(0).getDate(), c2);
            long maxDate2 = ageForDate(measurements2.get(measurements2.size() - 1).getDate(), c2);

            minDate2 = Math.max(0, minDate2 - 30);
            maxDate2 += 30;
            for (; minDate2 <= maxDate2; minDate2++) {
                dates.add(String.valueOf(minDate2));
            }
        }
        return dates;
    }

    /**
     * Multi-child form: mutable.get(i) belongs to childrenList.get(i), so mutable needs at least
     * as many lists as there are children. Every list in mutable is sorted, but only the first
     * childrenList.size() lists are pruned. Unlike the two-child form, when no measurement is kept
     * it still returns "0" to "30", which is 31 entries.
     */
    public ArrayList<String> getDatesBetweenEdgeMeasurements(int id, ArrayList<Child> childrenList, ArrayList<ArrayList<Measurement>> mutable) {
        for (ArrayList<Measurement> list : mutable) {
            Collections.sort(list, comp);
        }
        ArrayList<String> dates = new ArrayList<>();
        for (int i = 0; i < childrenList.size(); i++) {
            Iterator<Measurement> it = mutable.get(i).iterator();
            while (it.hasNext()) {
                Measurement element = it.next();
                if (measurementGetForId(id, element).isEmpty() ||
                        addMonths(childrenList.get(i).getDate_of_birth(), getMaxAgeInDB(id, childrenList.get(i).getSex())).before(element.getDate()))
                    it.remove();
            }
        }
        ArrayList<Long> eachChildDatesMin = new ArrayList<>();
        ArrayList<Long> eachChildDatesMax = new ArrayList<>();
        for (int i = 0; i < childrenList.size(); i++) {
            ArrayList<Measurement> measurements = mutable.get(i);
            Child c = childrenList.get(i);
            if (!measurements.isEmpty()) {
                long minDate1 = ageForDate(measurements.get(0).getDate(), c);
                long maxDate1 = ageForDate(measurements.get(measurements.size() - 1).getDate(), c);
                eachChildDatesMin.add(minDate1);
                eachChildDatesMax.add(maxDate1);
            }
        }
        // Sorting only serves to take the smallest start from the first list and the largest end
        // from the last list.
        Collections.sort(eachChildDatesMin);
        Collections.sort(eachChildDatesMax);
        long edgeMin = 0;
        long edgeMax = 30;
        if (!eachChildDatesMin.isEmpty()) edgeMin = Math.max(0, eachChildDatesMin.get(0) - 30);
        if (!eachChildDatesMax.isEmpty()) edgeMax = eachChildDatesMax.get(eachChildDatesMax.size() - 1) + 30;
        for (; edgeMin <= edgeMax; edgeMin++) {
            dates.add(String.valueOf(edgeMin));
        }
        return dates;
    }

    /**
     * Returns every calendar day, as dd.MM.yyyy, from 1 January of the first usable measurement's
     * year (or birth, if later) to 31 December of the last usable one's year. Example: birth
     * 01.02.2020 and measurements 15.03.2020 and 10.06.2021 give 01.02.2020 to 31.12.2021. It
     * relies on measurementsForSelected being oldest first, and an id outside 1 to 4 trims nothing
     * in the switch.
     */
    public ArrayList<String> getDatesBetweenEdgeMeasurements(int id) {
        ArrayList<String> dates = new ArrayList<>();
        if (measurementsForSelected.isEmpty()) return dates;

        int firstInTotalDate = 0;
        int lastInTotalDate = measurementsForSelected.size() - 1;
        switch (id) {
            case 1:
                while (firstInTotalDate < measurementsForSelected.size() && measurementsForSelected.get(firstInTotalDate).getHeight().isEmpty()) {
                    firstInTotalDate++;
                }
                while (lastInTotalDate >= 0 && measurementsForSelected.get(lastInTotalDate).getHeight().isEmpty()) {
                    lastInTotalDate--;
                }
                break;
            case 2:
                while (firstInTotalDate < measurementsForSelected.size() && measurementsForSelected.get(firstInTotalDate).getWeight().isEmpty()) {
                    firstInTotalDate++;
                }
                while (lastInTotalDate >= 0 && measurementsForSelected.get(lastInTotalDate).getWeight().isEmpty()) {
                    lastInTotalDate--;
                }
                break;
            case 3:
                while (firstInTotalDate < measurementsForSelected.size() && measurementsForSelected.get(firstInTotalDate).getBmi().isEmpty()) {
                    firstInTotalDate++;
                }
                while (lastInTotalDate >= 0 && measurementsForSelected.get(lastInTotalDate).getBmi().isEmpty()) {
                    lastInTotalDate--;
                }
                break;
            case 4:
                while (firstInTotalDate < measurementsForSelected.size() && measurementsForSelected.get(firstInTotalDate).getHeadCircumference().isEmpty()) {
                    firstInTotalDate++;
                }
                while (lastInTotalDate >= 0 && measurementsForSelected.get(lastInTotalDate).getHeadCircumference().isEmpty()) {
                    lastInTotalDate--;
                }
                break;
        }


        // Trims only from the end, which works only with oldest-first order; if every candidate is
        // past the age limit, lastInTotalDate drops below firstInTotalDate and the result is
        // empty.
        while (lastInTotalDate >= 0 && addMonths(children.get(selectedChildPosition).getDate_of_birth(),
                getMaxAgeInDB(id, children.get(selectedChildPosition).getSex())).before(measurementsForSelected.get(lastInTotalDate).getDate())) {
            lastInTotalDate--;
        }

        if (firstInTotalDate <= lastInTotalDate) {
            Measurement firstDate = measurementsForSelected.get(firstInTotalDate);
            Measurement lastDate = measurementsForSelected.get(lastInTotalDate);

            Date startDate = firstDate.getDate();
            Date endDate = lastDate.getDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            // Moves the start back to 1 January of the same year and keeps its time of day.
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            startDate = calendar.getTime();
            if (startDate.before(children.get(selectedChildPosition).getDate_of_birth()))
                startDate = children.get(selectedChildPosition).getDate_of_birth();

            calendar.setTime(endDate);
            // Calendar applies both pending field changes when getTime is called, so the result is
            // 31 December even if the measurement's month has only 30 days.
            calendar.set(Calendar.DAY_OF_MONTH, 31);
            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
            endDate = calendar.getTime();

            Calendar currentCalendarDate = new GregorianCalendar();
            currentCalendarDate.setTime(startDate);
            // Each day keeps the start's time of day, and endDate keeps the last measurement's. With
            // both at midnight, 31 December is the last day listed.
            while (!currentCalendarDate.getTime().after(endDate)) {
                String resultDate = dateFormat.format(currentCalendarDate.getTime());
                dates.add(resultDate);
                currentCalendarDate.add(Calendar.DATE, 1);
            }
        }
        return dates;
    }

    /**
     * Keys are whole days since start in local time, truncated toward zero, so a daylight-saving
     * change between them takes no day off. Dates before start give keys of zero
     * or below, and a later measurement on the same key overwrites an earlier one. The break
     * relies on oldest-first order.
     */
    public TreeMap<Long, Float> getMeasurementsForGraph(Date start, int id) {
        TreeMap<Long, Float> points = new TreeMap<>();
        for (Measurement m : measurementsForSelected) {
            String val = measurementGetForId(id, m);
            // break rather than continue: with oldest-first order, every later measurement is also
            // past the age limit.
            if (addMonths(children.get(selectedChildPosition).getDate_of_birth(), getMaxAgeInDB(id, children.get(selectedChildPosition).getSex()))
                    .before(m.getDate()))
                break;
            if (!val.isEmpty()) {
                long diff = localMillis(m.getDate()) - localMillis(start);
                long inDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                points.put(inDays, Float.valueOf(val));
            }
        }
        return points;
    }

    /**
     * Keys are the child's age in days minus min, which puts several children on one shared axis;
     * for example, age 400 with min 70 gives key 330. A measurement is kept only if it is dated
     * strictly before birth plus max+1 months, and skipping uses continue, so list order does not
     * matter.
     */
    public TreeMap<Long, Float> getMeasurementsForGraph(int id, ArrayList<Measurement> measurements, long min, Child c) {
        TreeMap<Long, Float> points = new TreeMap<>();
        for (Measurement m : measurements) {
            String val = measurementGetForId(id, m);
            int max = getMaxAgeInDB(id, c.getSex());
            if (!m.getDate().before(addMonths(c.getDate_of_birth(), max + 1))) continue;
            if (val.isEmpty()) continue;
            long diff = ageForDate(m.getDate(), c);
            points.put(diff - min, Float.valueOf(val));
        }
        return points;
    }

    /**
     * Age of the selected child in whole days of local time, truncated, so a daylight-saving change
     * takes no day off. Example: 36 hours gives 1. Dates on or before birth give 0.
     */
    public long ageForDate(Date date) {
        // Needs a valid selection; with -1, get throws.
        Child c = children.get(selectedChildPosition);
        if (date.after(c.getDate_of_birth())) {
            long diff = localMillis(date) - localMillis(c.getDate_of_birth());
            long inDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            return inDays;
        } else
            return 0;
    }

    /**
     * Same computation for an explicit child, used by the multi-child methods so that each child's
     * age counts from its own birth date.
     */
    private long ageForDate(Date currentDate, Child currentChild) {
        if (currentDate.after(currentChild.getDate_of_birth())) {
            long diff = localMillis(currentDate) - localMillis(currentChild.getDate_of_birth());
            long inDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            return inDays;
        } else
            return 0;
    }

    /**
     * The date's milliseconds on the local clock, so that differences between two dates count a
     * daylight-saving day as a whole day.
     */
    private static long localMillis(Date date) {
        // getOffset includes daylight saving at that instant. Example: from midnight 24 March to
        // midnight 1 April across a spring-forward change, the raw milliseconds are 8 days minus 1
        // hour apart and would truncate to 7; adding each date's offset restores exactly 8 days.
        return date.getTime() + TimeZone.getDefault().getOffset(date.getTime());
    }

    /**
     * Holds the single instance so that it is built only when getInstance first touches this
     * class.
     */
    private static class SingletonChildrenHolder {
        private static final SingletonChildren instance = new SingletonChildren();
    }
}
