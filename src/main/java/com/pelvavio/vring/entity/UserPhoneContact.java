/*
 * A plain pair of display name and number, set once in the constructor; both fields are public and
 * can still be reassigned.
 */
package com.pelvavio.vring.entity;

/**
 * One phone-book entry: display name and number.
 */
public class UserPhoneContact {

    public String name;
    public String phoneNumber;

    public UserPhoneContact(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
