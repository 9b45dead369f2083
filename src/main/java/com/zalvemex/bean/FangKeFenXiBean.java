/*
 * Holds one item's visitor data for one device and time: two int arrays and five lists of
 * breakdown beans. The lists start as empty ArrayLists, so their getters return a non-null list
 * until a setter replaces it, while uv and payBuyerCnt stay null until they are set.
 */
package com.zalvemex.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FangKeFenXiBean implements Serializable {
	private String itemID;
	private int device;
	private Date time;
	/**
	 * The arrays are stored and returned by reference, so editing a returned array changes this
	 * bean.
	 */
	private int[] uv;
	private int[] payBuyerCnt;
	
	/**
	 * The lists use raw List types, so nothing here restricts what is added and readers must cast
	 * each element. Getters return the live list, so adding to a returned list changes the bean.
	 */
	private List areaBeans = new ArrayList();
	private List visitorTypeBeans = new ArrayList();
	private List sexBeans = new ArrayList();
	private List memberBeans = new ArrayList();
	private List netBeans = new ArrayList();
	
	public String getItemID() {
		return itemID;
	}
	public void setItemID(String itemID) {
		this.itemID = itemID;
	}
	public int getDevice() {
		return device;
	}
	public void setDevice(int device) {
		this.device = device;
	}
	public Date getTime() {
		return time;
	}
	public void setTime(Date time) {
		this.time = time;
	}
	public int[] getUv() {
		return uv;
	}
	public void setUv(int[] uv) {
		this.uv = uv;
	}
	public int[] getPayBuyerCnt() {
		return payBuyerCnt;
	}
	public void setPayBuyerCnt(int[] payBuyerCnt) {
		this.payBuyerCnt = payBuyerCnt;
	}
	public List getAreaBeans() {
		return areaBeans;
	}
	/**
	 * Replaces the list outright; passing null makes the getter return null from then on.
	 */
	public void setAreaBeans(List areaBeans) {
		this.areaBeans = areaBeans;
	}
	public List getVisitorTypeBeans() {
		return visitorTypeBeans;
	}
	public void setVisitorTypeBeans(List visitorTypeBeans) {
		this.visitorTypeBeans = visitorTypeBeans;
	}
	public List getSexBeans() {
		return sexBeans;
	}
	public void setSexBeans(List sexBeans) {
		this.sexBeans = sexBeans;
	}
	public List getMemberBeans() {
		return memberBeans;
	}
	public void setMemberBeans(List memberBeans) {
		this.memberBeans = memberBeans;
	}
	public List getNetBeans() {
		return netBeans;
	}
	public void setNetBeans(List netBeans) {
		this.netBeans = netBeans;
	}

	
}
