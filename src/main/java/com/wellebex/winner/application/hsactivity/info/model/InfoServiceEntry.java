package com.wellebex.winner.application.hsactivity.info.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One node of the information service directory: a service number with its title and the
 * sub-services below it. Lists of entries travel in intents ("info_service_data").
 */
public class InfoServiceEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	private String serviceNo;
	private String title;
	// The code a page is requested by; the service number until setCode says otherwise.
	private String code;
	private String parentNo;
	private String site;
	private String permission;
	private String branchFlag;
	private ArrayList<InfoServiceEntry> children = new ArrayList<InfoServiceEntry>();

	public InfoServiceEntry(String serviceNo, String title) {
		this.serviceNo = serviceNo;
		this.title = title;
		this.code = serviceNo;
	}

	public final String getServiceNo() {
		return serviceNo;
	}

	public final String getTitle() {
		return title;
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final void setParentNo(String parentNo) {
		this.parentNo = parentNo;
	}

	public final String getSite() {
		return site;
	}

	public final void setSite(String site) {
		this.site = site;
	}

	/** Lock flag of the service: "1" lets its news open. */
	public final String getPermission() {
		return permission;
	}

	public final void setPermission(String permission) {
		this.permission = permission;
	}

	/** "true" when the service's news is asked for with the branch number. */
	public final String getBranchFlag() {
		return branchFlag;
	}

	public final void setBranchFlag(String branchFlag) {
		this.branchFlag = branchFlag;
	}

	public final ArrayList<InfoServiceEntry> getChildren() {
		return children;
	}

	public final void setChildren(ArrayList<InfoServiceEntry> children) {
		this.children = children;
	}
}
