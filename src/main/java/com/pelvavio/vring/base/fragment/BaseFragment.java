/*
 * Base for fragments that supply a layout id and an init step. onAttach stores the host activity.
 * onCreateView inflates the layout into rooView, binds ButterKnife fields to it and then calls
 * init, so subclasses can use bound views and activity inside init.
 */
package com.pelvavio.vring.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pelvavio.vring.base.contract.BasePresenter;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    public T mPresenter;
    public Activity activity;
    public View rooView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves attaching the view to the fragment manager, as Fragment requires.
        rooView = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before init, or the view fields would still be null there.
        ButterKnife.bind(this, rooView);
        init();
        return rooView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so activity is set by the time init runs.
        activity = getActivity();
    }

    public abstract int getLayoutId();

    public abstract void init();
}
