/*
 * Splits contact matching into a view, a model and a presenter. The model's matchRegisterNumber
 * takes the phone numbers as one String. The presenter has resultMatchSucceed and
 * resultMatchFailure to accept either outcome, which the view can show through
 * notifyDataSetChanged or showToast.
 */
package com.pelvavio.vring.contract.contact;

import android.content.Context;

import com.pelvavio.vring.model.register.RegisterInfo;

import java.util.List;

/**
 * 联系人模块契约
 */
public class ContactContract {

    public interface View {
        Context getActivityContext();

        void showToast(String tips);

        void notifyDataSetChanged(List<RegisterInfo> result);
    }

    public interface Model {

        void matchRegisterNumber(String phoneNumbers);
    }

    public interface Presenter {

        void setView(ContactContract.View view);

        void loading();

        void refresh();

        void resultMatchSucceed(List<RegisterInfo> result);

        void resultMatchFailure(String message);
    }
}
