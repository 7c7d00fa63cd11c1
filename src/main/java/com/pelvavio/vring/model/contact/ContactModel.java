/*
 * Asks the server which of the given phone numbers belong to registered users, then hands the
 * matches to the presenter and rewrites the local contact cache. The request is asynchronous:
 * results arrive in the callback, not as a return value. On success the presenter is told first,
 * then ContactDatabase.deleteAllData runs, then one ContactDatabase is built and saved per match.
 * An empty result list leaves the cache empty. On error the failure is only logged; the presenter
 * is not told and the cache is left as it was.
 */
package com.pelvavio.vring.model.contact;

import android.util.Log;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.UserRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.contract.contact.ContactContract;
import com.pelvavio.vring.model.register.RegisterInfo;

import java.util.List;

/**
 * The presenter is fixed at construction and receives the match results.
 */
public class ContactModel implements ContactContract.Model {

    private ContactContract.Presenter presenter;

    public ContactModel(ContactContract.Presenter presenter){
        this.presenter = presenter;
    }

    /**
     * 将手机通讯录里的号码进行匹配
     *
     * @param phoneNumber
     */
    @Override
    public void matchRegisterNumber(String phoneNumber) {
        UserRequestManager.getInstance().queryContactFriend(phoneNumber, new NetworkCallback<ContactList>() {
            @Override
            public void onSuccess(BaseResponse<ContactList> response, String message) {
                Log.i("==TAG==","线上匹配 : " + response.result);
                List<RegisterInfo> results = response.result.resultList;
                presenter.resultMatchSucceed(results);

                //全删
                ContactDatabase.deleteAllData();
                //添加数据
                for (RegisterInfo data : results) {
                    ContactDatabase base = new ContactDatabase(data.getUserId(),data.getPhoneNumber(),data.getNickname(),data.getSex(),data.getHeadPortrait());
                    base.saveRegisterInfo();
                }
            }

            @Override
            public void onError(Throwable t) {
                Log.i("==TAG==","t : " + t.toString());
            }
        });
    }
}
