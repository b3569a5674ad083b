/*
 * Holds one mailbox message: the sender member's name and the content, both strings written and
 * read through snake_case accessors.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 信箱Model
 */
public class SiteDetailsModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String note_from_member_name;
	private String note_content;

	/**
	 * The getter and setter share the same lowercase suffix, so under JavaBeans naming they pair
	 * as the property note_from_member_name; the same holds for note_content.
	 */
	public String getnote_from_member_name() {
		return note_from_member_name;
	}

	public void setnote_from_member_name(String note_from_member_name) {
		this.note_from_member_name = note_from_member_name;
	}

	public String getnote_content() {
		return note_content;
	}

	public void setnote_content(String note_content) {
		this.note_content = note_content;
	}

}
