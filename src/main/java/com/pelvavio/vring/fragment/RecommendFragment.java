package com.pelvavio.vring.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.adatper.RecommendRecyclerViewAdapter;
import com.pelvavio.vring.base.BaseFragment;
import com.pelvavio.vring.entity.MainListEntity;

/**
 * First tab of the main screen: the recommended groups of every type, with ads between them.
 * Videos sit three to a row; group headers and ads take a whole row.
 */
public class RecommendFragment extends BaseFragment {

    private static final int COLUMNS = 3;

    @BindView(R.id.rv_tab_list)
    RecyclerView mRvTabList;

    /** The list goes in the arguments, which a page restored by the framework keeps. */
    public RecommendFragment(MainListEntity mainListEntity) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("mainList", mainListEntity);
        setArguments(arguments);
    }

    public RecommendFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_list;
    }

    @Override
    public void init() {
        final RecommendRecyclerViewAdapter adapter = new RecommendRecyclerViewAdapter((MainListEntity) getArguments().getSerializable("mainList"));
        GridLayoutManager manager = new GridLayoutManager(getContext(), COLUMNS, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 1 is a video; headers (0) and ads (-1) fill the row.
                return adapter.getItemViewType(position) == 1 ? 1 : COLUMNS;
            }
        });
        mRvTabList.setLayoutManager(manager);
        mRvTabList.setAdapter(adapter);
    }
}
