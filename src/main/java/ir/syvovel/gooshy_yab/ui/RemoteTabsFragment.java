/*
 * Swaps a content area between a RemoteControlFragment (pass tab) and an
 * ExtraRemoteControlFragment (remote tab), driven by two radio buttons. onCreateView inflates the
 * layout, looks up the buttons, attaches listeners and shows the checked tab's fragment.
 * updateActiveView replaces the fragment_content container only when the requested tab differs
 * from mTabState. Both child fragments are created on first use and reused on later switches.
 */
package ir.syvovel.gooshy_yab.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import ir.syvovel.gooshy_yab.R;

public class RemoteTabsFragment extends Fragment {
    /**
     * Tab codes that updateActiveView compares against mTabState.
     */
    public static final int PASS_STATE = 1, REMOTE_STATE = 2;
    private View view;
    private RadioButton passTab, remoteTab;
    private RemoteControlFragment remoteFragment;
    private ExtraRemoteControlFragment extraRemoteFragment;
    /**
     * -1 matches neither tab code, so the first updateActiveView call always runs a transaction.
     */
    private int mTabState = -1;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout containing a title and body text.
        view = inflater.inflate(R.layout.remote_fragment_tab, container, false);

        // initialize components
        initComponents();

        // Listeners go on after the buttons are found, because initComponents must fill passTab
        // and remoteTab first.
        initComponentsBehaviour();

        // show the fragment of the checked tab
        updateActiveView();

        // return the view
        return view;
    }

    private void initComponentsBehaviour() {
        passTab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Moving the selection fires this listener and the other button's listener, so
                // updateActiveView can run twice; the second call does nothing because mTabState
                // already equals the requested state.
                updateActiveView();
            }
        });

        remoteTab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateActiveView();
            }
        });

    }


    protected void updateActiveView() {

        // If neither button is checked, the pass tab is shown.
        int requestedState = PASS_STATE;
        if (passTab.isChecked())
            requestedState = PASS_STATE;
        else if (remoteTab.isChecked())
            requestedState = REMOTE_STATE;

        // change state with respect to input
        switch (requestedState) {
            case PASS_STATE:
                if (mTabState != PASS_STATE) {
                    mTabState = PASS_STATE;

                    FragmentManager fm = getFragmentManager();
                    if (fm != null) {
                        FragmentTransaction ft = fm.beginTransaction();
                        // Enter from right and exit to left, with the same pair used for
                        // back-stack pops; the remote tab uses the mirrored pair.
                        ft.setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left,
                                R.anim.in_from_right, R.anim.out_to_left);
                        if (remoteFragment == null)
                            remoteFragment = new RemoteControlFragment();
                        ft.replace(R.id.fragment_content, remoteFragment);
                        ft.commit();
                    }
                }
                break;

            case REMOTE_STATE:
                if (mTabState != REMOTE_STATE) {
                    mTabState = REMOTE_STATE;

                    FragmentManager fm = getFragmentManager();
                    if (fm != null) {
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right,
                                R.anim.in_from_left, R.anim.out_to_right);

                        // hide keyboard before switching tabs
                        if (remoteFragment != null)
                            remoteFragment.hideKeyBoard();

                        if (extraRemoteFragment == null)
                            extraRemoteFragment = new ExtraRemoteControlFragment();

                        ft.replace(R.id.fragment_content, extraRemoteFragment);
                        ft.commit();
                    }
                }
                break;
        }
    }

    private void initComponents() {
        passTab = (RadioButton) view.findViewById(R.id.remote_fragment_pass_tab);
        remoteTab = (RadioButton) view.findViewById(R.id.remote_fragment_remote_tab);
    }

    public void activateRemoteControlTab() {
        // This needs onCreateView to have run so remoteTab is set. The check change reaches
        // updateActiveView through the listener, but no event fires if the button is already
        // checked.
        remoteTab.setChecked(true);

    }
}
