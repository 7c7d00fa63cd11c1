package com.pelvavio.vring.model.contact;

import com.pelvavio.vring.model.register.RegisterInfo;

import java.util.List;

/**
 * The registered users among the phone numbers sent to the server (Gson).
 */
public class ContactList {

    public List<RegisterInfo> resultList;
}
