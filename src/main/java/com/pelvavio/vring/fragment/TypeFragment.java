package com.pelvavio.vring.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.adatper.TypeRecyclerViewAdapter;
import com.pelvavio.vring.base.BaseFragment;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.ZYJRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.entity.TypeItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One type tab of the main screen: the type's videos three to a row, with an ad row after every
 * two rows of videos while ads remain.
 */
public class TypeFragment extends BaseFragment {

    private static final int COLUMNS = 3;
    /** Videos between two ads. */
    private static final int VIDEOS_PER_AD = 6;

    @BindView(R.id.rv_tab_list)
    RecyclerView mRvTabList;

    /** The type name goes in the arguments, which a page restored by the framework keeps. */
    public TypeFragment(String typeName) {
        Bundle arguments = new Bundle();
        arguments.putString("typeName", typeName);
        setArguments(arguments);
    }

    public TypeFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_list;
    }

    @Override
    public void init() {
        ZYJRequestManager.getInstance().getTypeList(new NetworkCallback<TypeItemEntity>() {
            @Override
            public void onSuccess(BaseResponse<TypeItemEntity> response, String message) {
                // The view may be gone when the reply comes after the page left the pager.
                if (mRvTabList == null || getContext() == null) {
                    return;
                }
                final List items = mixItems(response.result);
                final TypeRecyclerViewAdapter adapter = new TypeRecyclerViewAdapter(items);
                GridLayoutManager manager = new GridLayoutManager(getContext(), COLUMNS, GridLayoutManager.VERTICAL, false);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Type 0 is a video; an ad fills the row.
                        return adapter.getItemViewType(position) == 0 ? 1 : COLUMNS;
                    }
                });
                mRvTabList.setLayoutManager(manager);
                mRvTabList.setAdapter(adapter);
            }

            // A failed request leaves the tab empty.
            @Override
            public void onError(Throwable e) {

            }
        }, getArguments().getString("typeName"));
    }

    /**
     * Videos in server order with the ads put in between; ads left over when the videos run out
     * are dropped.
     */
    private static List mixItems(TypeItemEntity entity) {
        List<Object> items = new ArrayList<>();
        List<TypeItemEntity.MultimediaVOsBean> videos = entity.getMultimediaVOs();
        List<TypeItemEntity.AdvertisementVOsBean> ads = entity.getAdvertisementVOs();
        int ad = 0;
        for (int i = 0; videos != null && i < videos.size(); i++) {
            items.add(videos.get(i));
            if ((i + 1) % VIDEOS_PER_AD == 0 && ads != null && ad < ads.size() && i + 1 < videos.size()) {
                items.add(ads.get(ad++));
            }
        }
        return items;
    }
}
