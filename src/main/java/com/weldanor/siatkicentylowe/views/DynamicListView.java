package com.weldanor.siatkicentylowe.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.siatkicentylowe.utils.InternalDBHelper;

/**
 * The children list. A long press picks a row up; moving the finger over another row swaps the
 * two children, in SingletonChildren and in the database, one neighbour at a time, until the
 * finger is lifted.
 */
public class DynamicListView extends ListView {
    private int draggedPosition = INVALID_POSITION;

    public DynamicListView(Context context) {
        this(context, null);
    }

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener((parent, view, position, id) -> {
            draggedPosition = position;
            return true;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (draggedPosition == INVALID_POSITION)
            return super.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) event.getX(), (int) event.getY());
                if (target == INVALID_POSITION || target == draggedPosition)
                    break;
                while (target != draggedPosition) {
                    int next = draggedPosition + (target > draggedPosition ? 1 : -1);
                    SingletonChildren.getInstance().swap(draggedPosition, next);
                    InternalDBHelper.getInstance(getContext()).swapPositions(draggedPosition, next);
                    draggedPosition = next;
                }
                ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggedPosition = INVALID_POSITION;
                // The list itself saw no move since the long press: it ends that touch here.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                break;
        }
        return true;
    }
}
