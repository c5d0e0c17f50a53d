/*
 * Holds configuration values as plain fields with getters and setters and no logic. Version codes
 * and the renewal percentage are kept as Strings, so any comparison or arithmetic on them needs
 * parsing by the caller.
 */
package com.cylalia.investyadnya.bean;

public class ConfigBean {
	
	String versionCode;
	String oldVersionCode;
	/**
	 * Primitive boolean, so it reads false until set; its accessors are isCompulsaryUpdate and
	 * setCompulsaryUpdate.
	 */
	boolean isCompulsaryUpdate;
	String msg;
	/**
	 * Kept apart from the boolean flag, and nothing here keeps the two in step.
	 */
	String compulsoryUpdateStr;
	String firebaseToken;
	String planRenewPercent;
	public String getPlanRenewPercent() {
		return planRenewPercent;
	}
	public void setPlanRenewPercent(String planRenewPercent) {
		this.planRenewPercent = planRenewPercent;
	}
	public String getVersionCode() {
		return versionCode;
	}
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
	public boolean isCompulsaryUpdate() {
		return isCompulsaryUpdate;
	}
	public void setCompulsaryUpdate(boolean isCompulsaryUpdate) {
		this.isCompulsaryUpdate = isCompulsaryUpdate;
	}
	public String getOldVersionCode() {
		return oldVersionCode;
	}
	public void setOldVersionCode(String oldVersionCode) {
		this.oldVersionCode = oldVersionCode;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getCompulsoryUpdateStr() {
		return compulsoryUpdateStr;
	}
	public void setCompulsoryUpdateStr(String compulsoryUpdateStr) {
		this.compulsoryUpdateStr = compulsoryUpdateStr;
	}
	public String getFirebaseToken() {
		return firebaseToken;
	}
	public void setFirebaseToken(String firebaseToken) {
		this.firebaseToken = firebaseToken;
	}
}
