/*
 * Maps one ContactsVring table row, pairing a contact name with a ring URL, through xUtils
 * annotations.
 */
package com.pelvavio.vring.Entity;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "ContactsVring")
public class ContactsVring {
	@Column(column = "id")
	private int id;// 主键id值
	@Column(column = "vringUrl")
	private String vringUrl;
	@Column(column = "contactsName")
	private String contactsName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getVringUrl() {
		return vringUrl;
	}

	public void setVringUrl(String vringUrl) {
		this.vringUrl = vringUrl;
	}

	public String getContactsName() {
		return contactsName;
	}

	public void setContactsName(String contactsName) {
		this.contactsName = contactsName;
	}

	@Override
	public String toString() {
		// Quotes the two strings, so leading or trailing spaces stay visible when the object is
		// logged.
		return "ContactsVring{" + "id=" + id + ", contactsName='" + contactsName + '\'' + ", vringUrl='" + vringUrl + '\'' + '}';
	}
}
