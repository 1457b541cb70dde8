/*
 * Singleton over the embedded DB that reads centile chart points for a child's age range.
 * getBetweenAgesForCentile picks weekly or monthly data from the age in days and picks a graph
 * from the type and sex. It converts the range to that unit, builds a SQL query and maps each
 * result row to a Graph.
 */
package com.weldanor.siatkicentylowe.utils;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.weldanor.siatkicentylowe.object.Child;
import com.weldanor.siatkicentylowe.object.Graph;
import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.utils.db.embeded.DB;

import java.util.ArrayList;

public class ExternalDB extends DB
{
    private static ExternalDB instance;

    private final SingletonChildren singletonChildren = SingletonChildren.getInstance();

    /**
     * 91 days is 13 weeks, and a range wholly within it uses the weekly data.
     */
    private static final int THIRTEEN_WEEKS = 91;

    private ExternalDB(Context context)
    {
        super(context);
    }

    public static ExternalDB getInstance(Context context)
    {
        // A null context on the first call leaves instance null, so null is returned.
        if (instance == null && context != null)
            instance = new ExternalDB(context);

        return instance;
    }

    public ArrayList<Graph> getBetweenAgesForCentile(Context context, long from, long to, float centile, int type, Child.Sex sex)
    {
        ArrayList<Graph> graphArrayList = new ArrayList<>();

        long start;
        long end;
        int graphType;
        int maxAgeInMonths;

        // Both ends must fall within 13 weeks; for example 14 to 63 days gives weeks 2 to 9.
        if (from <= THIRTEEN_WEEKS && to <= THIRTEEN_WEEKS)
        {
            // dane dla dni są w tygodniach
            // zatem należy przekonwertować wartość liczoną w dniach, na tygodnie
            start = from / 7;
            end = to / 7;

            // Each type owns four graph numbers: for type 1, boys weekly is 1, boys monthly 2,
            // girls weekly 3 and girls monthly 4. Any sex other than BOY gets the girls' numbers.
            graphType = sex != Child.Sex.BOY ? (4 * type - 1) : (4 * type - 3);
        }
        else
        {
            // dane dla dni są w miesiącach
            // zatem należy przekonwertować wartość liczoną w dniach, na miesiące
            start = from / 30;
            end = to / 30;

            // ograniczenie do maksymalnego wieku dostępnego w bazie
            maxAgeInMonths = singletonChildren.getMaxAgeInDB(type, sex);
            // The end month is clamped to the table's maximum, widened by 7, and the query adds 1
            // more. For example 100 to 400 days gives months 3 to 13, so TIME_NUMBER runs from 3
            // to 21.
            end = end > maxAgeInMonths ? maxAgeInMonths : end;

            end += 7;

            graphType = sex != Child.Sex.BOY ? (4 * type) : (4 * type) - 2;
        }

        String query = "SELECT * FROM GRAPH ";
        query = query.concat("WHERE GRAPH_TYPE = ".concat(String.valueOf(graphType)));
        query = query.concat(" AND CENTILE = ".concat(String.valueOf(centile)));
        query = query.concat(" AND TIME_NUMBER BETWEEN ".concat(String.valueOf(start)).concat(" AND ".concat(String.valueOf(end + 1))));
        Log.d("FIND_CENTILES", query);

        // Try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = execute(context, query))
        {
            cursor.moveToFirst();

            while (!cursor.isAfterLast())
            {
                Graph graph = new Graph(cursor.getInt(cursor.getColumnIndex("TIME_NUMBER")),
                                        cursor.getDouble(cursor.getColumnIndex("CENTILE")),
                                        cursor.getFloat(cursor.getColumnIndex("VALUE")));

                graphArrayList.add(graph);
                cursor.moveToNext();
            }
        }

        return graphArrayList;
    }
}

// EOF
