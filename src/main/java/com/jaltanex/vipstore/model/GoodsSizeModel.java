/*
 * Pairs one size id with its display value; toString returns the display value, so anything that
 * shows these objects through toString shows the size value.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 单个尺码的Model
 */
public class GoodsSizeModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String SizeID;
	private String sizeValue;

	public GoodsSizeModel() {
	}

	public GoodsSizeModel(String SizeID, String sizeValue) {
		this.SizeID = SizeID;
		this.sizeValue = sizeValue;
	}

	public String getSizeID() {
		return SizeID;
	}

	public void setSizeID(String sizeID) {
		SizeID = sizeID;
	}

	public String getSizeValue() {
		return sizeValue;
	}

	public void setSizeValue(String sizeValue) {
		this.sizeValue = sizeValue;
	}

	@Override
	public String toString() {
		// Returns null when sizeValue was never set, for example after the no-argument
		// constructor.
		return sizeValue;
	}

}
