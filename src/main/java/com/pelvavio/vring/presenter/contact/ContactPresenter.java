/*
 * Shows which of the phone's contacts are registered users: it reads the device contact numbers
 * and the locally stored register records, labels each record with the matching contact's name and
 * hands the list to the view. loading first shows the stored records, then calls refresh, which
 * sends all contact numbers to the model; the model reports back through resultMatchSucceed or
 * resultMatchFailure. contactList is filled by loading and read by refresh and resultMatchSucceed,
 * so loading must run before either.
 */
package com.pelvavio.vring.presenter.contact;

import android.text.TextUtils;
import android.util.Log;

import com.pelvavio.vring.common.utils.FunctionUtil;
import com.pelvavio.vring.contract.contact.ContactContract;
import com.pelvavio.vring.entity.UserPhoneContact;
import com.pelvavio.vring.model.contact.ContactDatabase;
import com.pelvavio.vring.model.contact.ContactModel;
import com.pelvavio.vring.model.register.RegisterInfo;

import java.util.List;

public class ContactPresenter implements ContactContract.Presenter {

    private ContactContract.View mView;

    private ContactContract.Model mModel;

    /**
     * 用户所有联系人所有号码
     */
    private List<UserPhoneContact> contactList;

    /**
     * 绑定View
     */
    @Override
    public void setView(ContactContract.View view) {
        mView = view;
        // The model gets this presenter as its callback, so its match results come back into
        // resultMatchSucceed or resultMatchFailure.
        mModel = new ContactModel(this);
    }

    /**
     * 加载联系人
     */
    @Override
    public void loading() {
        List<RegisterInfo> registerInfoList = ContactDatabase.queryAllData();
        contactList = FunctionUtil.getContactNumber(mView.getActivityContext());
        Log.i("==TAG==", "contactList : " + contactList);
        // Stored records are matched and shown only when there are any; the server query in
        // refresh runs either way.
        if (!registerInfoList.isEmpty()) {
            List<RegisterInfo> resultList = matchNumber(contactList, registerInfoList);
            mView.notifyDataSetChanged(resultList);
        }
        refresh();
    }

    /**
     * 更新联系人
     */
    @Override
    public void refresh() {
        StringBuilder builder = new StringBuilder();
        for (UserPhoneContact phoneContact : contactList) {
            builder.append(",\"");
            builder.append(phoneContact.getPhoneNumber());
            builder.append("\"");
        }
        // Each number is quoted and prefixed by a comma, so for numbers 123 and 456 the builder
        // holds ,"123","456" and dropping the first character gives "123","456". With no contacts
        // the string stays empty and nothing is deleted.
        if (builder.length() > 0) {
            builder.deleteCharAt(0);
        }
        mModel.matchRegisterNumber(builder.toString());
    }

    /**
     * 匹配成功的联系人数据处理
     *
     * @param resultList 匹配成功的结果集
     */
    @Override
    public void resultMatchSucceed(List<RegisterInfo> resultList) {
        if (!resultList.isEmpty()) {
            List<RegisterInfo> matchResultList = matchNumber(contactList, resultList);
            mView.notifyDataSetChanged(matchResultList);

        }
    }

    /**
     * 匹配联系人失败返回的结果
     *
     * @param msg msg
     */
    @Override
    public void resultMatchFailure(String msg) {
    }

    /**
     * 将注册号码的集合号码与联系人集合联系人合并
     *
     * @param userContact   联系人集合
     * @param registerInfos 注册的集合
     * @return 合并后的注册集合，任一参数为空时返回null
     */
    private List<RegisterInfo> matchNumber(List<UserPhoneContact> userContact, List<RegisterInfo> registerInfos) {
        List<RegisterInfo> result = null;
        if (userContact != null
                && registerInfos != null) {
            // The returned list is the same object as registerInfos; matching sets contact names
            // on its items in place rather than building a copy.
            result = registerInfos;
            if (!registerInfos.isEmpty()) {
                for (int i = 0; i < result.size(); i++) {
                    RegisterInfo item = result.get(i);
                    for (int j = 0; j < userContact.size(); j++) {
                        String contactNumber = userContact.get(j).phoneNumber;
                        String registerNumber = item.getPhoneNumber();
                        // TextUtils.equals compares the numbers exactly and treats two nulls as
                        // equal; the first contact with the same number supplies the name and the
                        // inner loop stops.
                        if (TextUtils.equals(contactNumber, registerNumber)) {
                            item.setContactName(userContact.get(j).name);
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

}
