/*
 * Base class for fragments that inflate a layout chosen by the subclass through getLayoutId(),
 * bind its views with ButterKnife, and then call the subclass's init().
 */
package com.pelvavio.vring.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    private View mFragmentLayout;

    private Activity mActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mFragmentLayout = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mFragmentLayout);
        // init() runs after binding, so the subclass can use its bound views there.
        init();
        return mFragmentLayout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set on attach, which comes before onCreateView in the fragment lifecycle.
        mActivity = getActivity();
    }

    public abstract int getLayoutId();

    public abstract void init();

}
