/*
 * Holds one region entry as strings: its id, its parent's id and its name. toString returns the
 * name, so a region shown through toString displays by name.
 */
package com.jaltanex.vipstore.model;

import java.io.Serializable;

/**
 * 地域信息的Model
 */
public class RegionModel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String regionID;
	private String parentID;
	private String regionName;

	public String getRegionID() {
		return regionID;
	}

	/**
	 * The setters use snake_case names such as setregion_id, unlike the camel-case getters, so
	 * under JavaBeans naming they do not pair with them.
	 */
	public void setregion_id(String regionID) {
		this.regionID = regionID;
	}

	public String getParentID() {
		return parentID;
	}

	public void setparent_id(String parentID) {
		this.parentID = parentID;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setregion_name(String regionName) {
		this.regionName = regionName;
	}

	@Override
	public String toString() {
		// Returns null when regionName was never set.
		return regionName;
	}
}
