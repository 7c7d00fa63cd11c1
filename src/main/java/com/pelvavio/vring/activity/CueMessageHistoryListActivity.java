/*
 * Hosts a fragment listing the logged-in user's reminder conversations, created from the user id
 * and phone number read from the local user store.
 */
package com.pelvavio.vring.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelvavio.vring.R;
import com.pelvavio.vring.base.activity.BaseActionBarActivity;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.fragment.CueMessageHistoryFragment;

/**
 * The logged-in user's reminder conversations, shown by CueMessageHistoryFragment.
 */
public class CueMessageHistoryListActivity extends BaseActionBarActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CueMessageHistoryListActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cue_message_history_list);
        setActionbarTitle("消息");
        // Only on first creation; after recreation the fragment manager restores the fragment
        // already in the container, and replacing it would throw away its state.
        if (savedInstanceState == null) {
            LocalUser user = UserDBManager.getInstance().getUser();
            // The numeric user id is turned into text with + ""; getUser must return a user here,
            // or this line throws.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.cue_message_history_container,
                            CueMessageHistoryFragment.newInstance(user.getUserId() + "", user.getUserPhoneNumber()))
                    .commit();
        }
    }
}
