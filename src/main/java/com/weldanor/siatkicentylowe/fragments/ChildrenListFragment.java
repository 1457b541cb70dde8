/*
 * Shows the children stored in the shared SingletonChildren instance as a list, or a "no children"
 * message when the list is empty, and routes taps to other screens through MainActivity.navigate
 * at NavigationLevel.SECOND. The plus image opens AddChildFragment. A row tap first records the
 * tapped position in the singleton and then opens GraphProfileFragment. onCreate turns on
 * options-menu callbacks so that onCreateOptionsMenu can reveal the compare entry.
 */
package com.weldanor.siatkicentylowe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weldanor.libadmob.NavigateActivity;
import com.weldanor.siatkicentylowe.R;
import com.weldanor.siatkicentylowe.activities.MainActivity;
import com.weldanor.siatkicentylowe.adapters.StableArrayAdapter;
import com.weldanor.siatkicentylowe.object.SingletonChildren;
import com.weldanor.siatkicentylowe.utils.InternalDBHelper;
import com.weldanor.siatkicentylowe.views.DynamicListView;
import com.weldanor.utils.user_interface.enums.NavigationLevel;
import com.weldanor.utils.user_interface.fragments.BaseFragment;

public class ChildrenListFragment extends BaseFragment {
    /**
     * The same instance that the opened screens use; the selected child position written by the
     * row listener lives here.
     */
    private final SingletonChildren singletonChildren = SingletonChildren.getInstance();

    public ChildrenListFragment() { /* Required empty public constructor */ }

    /**
     * Arguments are attached through setArguments, so the framework can restore them if it
     * recreates the fragment.
     */
    public static ChildrenListFragment newInstance(Bundle args) {
        ChildrenListFragment fragment = new ChildrenListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked and the compare item stays
        // hidden.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        // This is the top-level list, so navigation is not shown as an arrow; the cast assumes the
        // host activity is a NavigateActivity.
        if (getActivity() != null) {
            ((NavigateActivity) getActivity()).showNavigationAsArrow(false);
        }
        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // This fragment inflates no menu of its own, so the compare_children item must already be
        // in the menu passed in.
        menu.findItem(R.id.compare_children).setVisible(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_children_list, container, false);

        DynamicListView listView=view.findViewById(R.id.children_list);
        TextView noChildrenTextView=view.findViewById(R.id.no_children);
        // The adapter is built straight on the singleton's children list.
        StableArrayAdapter adapter = new StableArrayAdapter(getActivity(), singletonChildren.getChildren());
        InternalDBHelper.getInstance(getContext()).copyAtStart();
        listView.setAdapter(adapter);
        // Single choice mode lets at most one row be checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        ImageView imageView = view.findViewById(R.id.plus_image_view);
        imageView.setOnClickListener(v -> {
            AddChildFragment newFragment = AddChildFragment.newInstance(new Bundle());           // Go to addChild fragment
            if (getActivity() != null)
                ((MainActivity) getActivity()).navigate(newFragment, NavigationLevel.SECOND);
        });

        // The empty or list state is chosen once, when the view is created, from the singleton's
        // count; with zero children only the message is shown.
        if(singletonChildren.getCount()==0) {
            noChildrenTextView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            noChildrenTextView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        listView.setOnItemClickListener(onChildrenClickListener);  // Go to graph fragment
        return view;
    }


    private final AdapterView.OnItemClickListener onChildrenClickListener = (parent, view, position, id) -> {
        // The position is saved in the singleton before navigating, so it is already set when the
        // next fragment is created.
        singletonChildren.setSelectedChildPosition(position);         // Save the position of selected child

        // Go to the main graph screen (graph_fragment)
        GraphProfileFragment newFragment = GraphProfileFragment.newInstance(new Bundle());
        if (getActivity() != null)
            ((MainActivity) getActivity()).navigate(newFragment, NavigationLevel.SECOND);
    };
}
