/*
 * Shows the registered contacts that ContactPresenter loads and turns a tap into an outcome chosen
 * by the launch extras. The presenter reports back through the ContactContract.View methods, and
 * each list it delivers is appended to the adapter. On the non-pick paths the tapped contact's
 * phone, id, nickname and face image are written into the Reminder passed in. That same Reminder
 * object is then handed to the next screen.
 */
package com.pelvavio.vring.activity.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.reminder.EditReminder;
import com.pelvavio.vring.activity.send.PrepareSendActivity;
import com.pelvavio.vring.activity.send.SendReminderActivity;
import com.pelvavio.vring.adapter.contact.RecyclerListAdapter;
import com.pelvavio.vring.base.activity.BaseActionBarActivity;
import com.pelvavio.vring.contract.contact.ContactContract;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.model.register.RegisterInfo;
import com.pelvavio.vring.model.reminder.Reminder;
import com.pelvavio.vring.presenter.contact.ContactPresenter;

import java.util.List;

/**
 * Lists the phone contacts that are registered users. Picking one makes them the recipient of the
 * reminder: PrepareSendActivity takes the pick back as its 10087 result; from the home page
 * (isStartSend) the reminder is recorded next in EditReminder; otherwise it is sent at once.
 */
public class ContactActivity extends BaseActionBarActivity implements ContactContract.View, RecyclerListAdapter.OnItemClickListener {

    private ContactContract.Presenter mPresenter;
    private RecyclerListAdapter mAdapter;
    private Reminder mReminder;
    private boolean isStartSend;
    private boolean isPick;

    public static void startContactActivity(Activity activity, Reminder reminder, boolean isStartSend) {
        Intent intent = new Intent(activity, ContactActivity.class);
        intent.putExtra("reminder", reminder);
        intent.putExtra("isStartSend", isStartSend);
        // isPick is derived from the caller's class rather than passed in, so every other caller
        // gets the reminder path.
        intent.putExtra("isPick", activity instanceof PrepareSendActivity);
        // The caller's onActivityResult gets request code 10087. Only the pick path sets RESULT_OK
        // with data.
        activity.startActivityForResult(intent, 10087);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        setActionbarTitle("选择联系人");
        mReminder = (Reminder) getIntent().getSerializableExtra("reminder");
        isStartSend = getIntent().getBooleanExtra("isStartSend", false);
        isPick = getIntent().getBooleanExtra("isPick", false);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.contact_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerListAdapter(this, isStartSend, mReminder, this);
        recyclerView.setAdapter(mAdapter);

        mPresenter = new ContactPresenter();
        mPresenter.setView(this);
        // setView has to come before loading, so the presenter has a view to report its results
        // to.
        mPresenter.loading();
    }

    @Override
    public void onItemClick(RegisterInfo registerInfo) {
        if (isPick) {
            Intent data = new Intent();
            data.putExtra("userPhoneNumber", registerInfo.getPhoneNumber());
            data.putExtra("userNickName", registerInfo.getNickname());
            // Appending an empty string turns the user id into its text form for the String extra
            // and the Reminder fields.
            data.putExtra("userId", registerInfo.getUserId() + "");
            data.putExtra("userFaceImage", registerInfo.getHeadPortrait());
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        mReminder.setRecipientPhoneNumber(registerInfo.getPhoneNumber());
        mReminder.setRecipientUserId(registerInfo.getUserId() + "");
        mReminder.setSelectUserName(registerInfo.getNickname());
        mReminder.setUserFaceImage(registerInfo.getHeadPortrait());
        // An originator already set on the reminder is kept. Only an empty one is filled from the
        // logged-in user, so this path needs UserDBManager to hold a user.
        if (TextUtils.isEmpty(mReminder.getOriginatorUserId())) {
            mReminder.setOriginatorUserId(UserDBManager.getInstance().getUser().getUserId() + "");
        }
        if (isStartSend) {
            EditReminder.startEditReminder(this, mReminder);
        } else {
            SendReminderActivity.startSendReminder(this, mReminder, true, false);
        }
        // The contact list closes after either hand-off, so going back from the next screen skips
        // it.
        finish();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showToast(String tips) {
        Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void notifyDataSetChanged(List<RegisterInfo> result) {
        mAdapter.addDatas(result);
    }
}
