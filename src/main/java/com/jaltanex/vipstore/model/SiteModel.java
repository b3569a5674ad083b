/*
 * Holds one note entry as strings: its note id, the sender member's name and its time, each
 * returned as stored.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

public class SiteModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String note_id;
	private String note_from_member_name;
	private String note_time;

	/**
	 * The getters capitalize the first letter after get (getNote_id) while the setters do not
	 * (setnote_id), so the accessor names differ in case.
	 */
	public String getNote_id() {
		return note_id;
	}

	public void setnote_id(String note_id) {
		this.note_id = note_id;
	}

	public String getNote_from_member_name() {
		return note_from_member_name;
	}

	public void setnote_from_member_name(String note_from_member_name) {
		this.note_from_member_name = note_from_member_name;
	}

	public String getNote_time() {
		return note_time;
	}

	public void setnote_time(String note_time) {
		this.note_time = note_time;
	}

}
