/*
 * Shows a two-column grid of reminder cards with pull-to-refresh, paging at the bottom, and a
 * footer row that reports when no further data exists. It is the view for a ReminderListPresenter
 * built from the type, id and phone number arguments. The presenter hands over its item list
 * through setupReminderList. The first call builds the vlayout recycler with a grid section and a
 * footer section; later calls only notify the grid and update the end-of-data state. Paging is
 * gated by isLoadingMore and isNoMore. One EventBus event calls the presenter's onStart again, and
 * the other starts a refresh with the spinner shown.
 */
package com.pelvavio.vring.fragment.reminder;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.pelvavio.vring.R;
import com.pelvavio.vring.adapter.reminder.ReminderListAdapter;
import com.pelvavio.vring.base.fragment.BaseFragment;
import com.pelvavio.vring.common.VBaseAdapter;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.common.utils.TimeUtil;
import com.pelvavio.vring.contract.reminder.ReminderListContract;
import com.pelvavio.vring.entity.reminder.ReminderListItem;
import com.pelvavio.vring.event.reminder.ReminderListRefreshEvent;
import com.pelvavio.vring.event.send.SendSuccessEvent;
import com.pelvavio.vring.presenter.reminder.ReminderListPresenter;
import com.elnefen.commoncomponents.recycler.OnRcvScrollListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReminderListFragment extends BaseFragment implements ReminderListContract.View {

    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_reminder_list)
    protected RecyclerView mReminderListRecycler;

    @BindView(R.id.rl_loading)
    protected RelativeLayout rl_loading;

    @BindView(R.id.no_value_view)
    protected LinearLayout no_value_view;


    private VirtualLayoutManager virtualLayoutManager = null;
    private DelegateAdapter delegateAdapter;

    private ReminderListAdapter adapter;

    private GridLayoutHelper gridLayoutHelper;
    private VBaseAdapter reminderListAdapter;

    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * Set when the bottom is reached and cleared only by refreshComplete, so it blocks further
     * load requests until that call.
     */
    private boolean isLoadingMore = false;
    /**
     * Becomes true once any non-empty list arrives and is never reset; the footer stays hidden
     * until then.
     */
    private boolean isAddLoadingMore = false;

    /**
     * Replaced by the presenter's own list on the first setupReminderList call; the grid reads its
     * items and count from whatever list this holds.
     */
    private List<ReminderListItem> reminderListItems = new ArrayList<>();

    private ReminderListContract.Presenter mPresenter;

    private int mItemRoundSize = 0;
    /**
     * Size of the list at the previous setupReminderList call, used to notify only the newly
     * appended rows.
     */
    private int refreshPosition = 0;
    private boolean isNoMore = false;


    /**
     * getPresenter reads these three keys back from the arguments, so instances must be made here
     * or be given the same arguments.
     */
    public static ReminderListFragment newInstance(String type, String id, String phoneNumber) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        args.putString("phoneNumber", phoneNumber);
        ReminderListFragment fragment = new ReminderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        // Registered here and released in onDestroy, so the two Subscribe handlers run only
        // between those calls.
        EventBus.getDefault().register(this);
        getPresenter().onStart();
        mItemRoundSize = activity.getResources().getDimensionPixelSize(R.dimen.main_item_round_size);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reopens paging before requesting a refresh; true marks the
                // request as a refresh.
                isNoMore = false;
                getPresenter().getReminderList(true);
            }
        });

        // Two columns with 10-pixel padding on each side and a 10-pixel gap; the single weight of
        // 50 applies to the first column.
        gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setPadding(10, 10, 10, 10);
        gridLayoutHelper.setWeights(new float[]{50});
        gridLayoutHelper.setGap(10);
        reminderListAdapter = new VBaseAdapter(activity, gridLayoutHelper, reminderListItems.size()) {

            @Override
            public VBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 1001) {
                    return new VBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder_list, parent, false));
                } else {
                    return super.onCreateViewHolder(parent, viewType);
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Every position reports 1001, so onCreateViewHolder always inflates the reminder
                // card and the super branch is not reached from this adapter.
                return 1001;
            }

            @Override
            public void onBindViewHolder(VBaseViewHolder holder, int position) {

                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 750);
                holder.itemView.setLayoutParams(linearLayoutParams);

                ImageView img_background = (ImageView) holder.itemView.findViewById(R.id.img_background);

                // Positions index straight into reminderListItems, which getItemCount also
                // measures, so binds stay within its size.
                ImageLoader.loadImage(holder.itemView.getContext(), img_background, reminderListItems.get(position).getRemindVO().getPicturePath());


                //底部显示部分
                TextView reminder_time = (TextView) holder.itemView.findViewById(R.id.reminder_time);
                reminder_time.setText(TimeUtil.getTimeShowString(reminderListItems.get(position).getRemindVO().getRemindTime(),true));


                LinearLayout ll_bottom = (LinearLayout) holder.itemView.findViewById(R.id.ll_bottom);


                ImageView iv_status = (ImageView) holder.itemView.findViewById(R.id.iv_status);
                TextView tv_status = (TextView) holder.itemView.findViewById(R.id.tv_status);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }

            @Override
            public int getItemCount() {
                return reminderListItems.size();
            }
        };

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reminder_list;
    }

    @Override
    public ReminderListContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new ReminderListPresenter(this, getArguments().getString("type"),
                    getArguments().getString("id"), getArguments().getString("phoneNumber"));
        }
        return mPresenter;
    }

    @Override
    public void setPresenter(ReminderListContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public RecyclerView getReminderListRecyclerView() {
        return mReminderListRecycler;
    }

    @Override
    public void refreshComplete() {

        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        },100);
        // Reopens paging after a load; without this call onBottom never requests again.
        isLoadingMore = false;
        // Fades the loading overlay out only while it is visible; after the fade it is GONE, so
        // later completions skip this block.
        if (rl_loading.getVisibility() == View.VISIBLE) {
            AlphaAnimation alphaAnim = (AlphaAnimation) AnimationUtils.loadAnimation(activity, R.anim.main_loading_alpha_anim);
            alphaAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rl_loading.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            rl_loading.startAnimation(alphaAnim);

        }


    }

    @Override
    public void setupReminderList(List<ReminderListItem> list, boolean isNoMore, boolean isRefresh) {

        if (delegateAdapter == null) {
            initReminderListRecyclerView(list);
        }

        // A refresh resets the remembered size so the whole grid is redrawn below.
        if (isRefresh) refreshPosition = 0;

        if (list.size() > 0) {
            no_value_view.setVisibility(View.GONE);
        } else {
            no_value_view.setVisibility(View.VISIBLE);
        }


        // Example: after 20 rows, a load giving 30 notifies an insert at 20 for 10 rows. A
        // refresh, or a list that shrank to 12, redraws everything, and an equal size inserts zero
        // rows.
        if (refreshPosition == 0 || list.size() < refreshPosition) {
            reminderListAdapter.notifyDataSetChanged();
        } else {
            reminderListAdapter.notifyItemRangeInserted(refreshPosition, list.size() - refreshPosition);
        }
        // The list passed here is expected to be the same growing object each time, because the
        // adapter keeps reading the one stored at first setup.
        refreshPosition = list.size();



        // Only a non-empty delivery lets the footer show its end-of-list text.
        if (!isAddLoadingMore && list.size() != 0) isAddLoadingMore = true;
        // A refresh stores either value; otherwise only a true value is stored. Pull-to-refresh clears it.
        if (isNoMore || isRefresh) {
            this.isNoMore = isNoMore;
            // Rebinds the footer so its visibility follows the new flag.
            footerAdapter.notifyDataSetChanged();
        }

    }

    private void initReminderListRecyclerView(List<ReminderListItem> reminderListItems) {
        this.reminderListItems = reminderListItems;
        virtualLayoutManager = new VirtualLayoutManager(activity);
        mReminderListRecycler.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mReminderListRecycler.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);

        // true keeps each sub-adapter's own view types, so the grid's 1001 and the footer's 10086
        // must differ.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mReminderListRecycler.setAdapter(delegateAdapter);

        adapters.add(reminderListAdapter);
        // Added after the grid, so the footer is always the last row.
        adapters.add(footerAdapter);

        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        mReminderListRecycler.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // A load already in flight or a known end of data makes reaching the bottom a
                // no-op.
                if (isLoadingMore || isNoMore) {
                    return;
                }
                // Set before the request so repeated onBottom calls during the load are ignored
                // until refreshComplete.
                isLoadingMore = true;

                getPresenter().getReminderList(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReceiveList(ReminderListRefreshEvent event) {
        mPresenter.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSuccess(SendSuccessEvent event) {
        // Shows the spinner by hand because no swipe gesture started this refresh; isNoMore is
        // left as it is here, and the refresh result overwrites it.
        mSwipeRefreshLayout.setRefreshing(true);
        getPresenter().getReminderList(true);
    }

    /**
     * A one-row section whose single row is always bound; whether it shows is decided in
     * onBindViewHolder.
     */
    private VBaseAdapter footerAdapter = new VBaseAdapter(activity, new SingleLayoutHelper(), 1) {

        @Override
        public int getItemViewType(int position) {
            return 10086;
        }

        @Override
        public VBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            VBaseViewHolder holder = new VBaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_main_footer_view, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(VBaseViewHolder holder, int position) {
            // Example: end of data after some rows arrived shows the text with the progress view
            // hidden. End of data on an empty first load keeps the row GONE, because
            // isAddLoadingMore is still false.
            if (!isNoMore || !isAddLoadingMore) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                View indeterminateProgressLarge = holder.itemView.findViewById(R.id.indeterminate_progress_large_library);
                indeterminateProgressLarge.setVisibility(View.GONE);
                TextView mTextView = (TextView) holder.itemView.findViewById(R.id.more_text);
                mTextView.setText("没有更多了");
                mTextView.setVisibility(View.VISIBLE);
            }
        }
    };

}
