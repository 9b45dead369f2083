/*
 * Holds one keyword row for an item, identified by itemID, device, time and keyword and followed
 * by scalar metrics. It is a plain data holder with getters and setters and no validation or
 * derived values.
 */
package com.zalvemex.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * The numeric fields are primitives that default to 0, so a metric that was never set reads as 0
 * and cannot be told apart from a real zero.
 */
public class GuanJianCiXiaoGuoBean implements Serializable {
	private String itemID;
	private int device;
	/**
	 * The Date is kept by reference, so a caller who mutates it after setTime changes this bean's
	 * value.
	 */
	private Date time;		// 日期
	private String keyword;	// 关键字
	/**
	 * The int fields hold whole numbers only, while the double fields can hold fractions; nothing
	 * checks sign or range.
	 */
	private int pv;
	private int uv;
	private double avgPv;
	private double bounceRate;
	private int payBuyerCnt;
	private int payItemQty;
	private double payAmt;
	private double payRate;
	private int clickCnt;
	private double clickRate;
	private double avgSeRank;
	private double expose;
	
	public String getItemID() {
		return itemID;
	}
	public void setItemID(String itemID) {
		this.itemID = itemID;
	}
	public Date getTime() {
		return time;
	}
	public void setTime(Date time) {
		this.time = time;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public int getPv() {
		return pv;
	}
	public void setPv(int pv) {
		this.pv = pv;
	}
	public int getUv() {
		return uv;
	}
	public void setUv(int uv) {
		this.uv = uv;
	}
	public double getAvgPv() {
		return avgPv;
	}
	public void setAvgPv(double avgPv) {
		this.avgPv = avgPv;
	}
	public double getBounceRate() {
		return bounceRate;
	}
	public void setBounceRate(double bounceRate) {
		this.bounceRate = bounceRate;
	}
	public int getPayBuyerCnt() {
		return payBuyerCnt;
	}
	public void setPayBuyerCnt(int payBuyerCnt) {
		this.payBuyerCnt = payBuyerCnt;
	}
	public int getPayItemQty() {
		return payItemQty;
	}
	public void setPayItemQty(int payItemQty) {
		this.payItemQty = payItemQty;
	}
	public double getPayAmt() {
		return payAmt;
	}
	public void setPayAmt(double payAmt) {
		this.payAmt = payAmt;
	}
	public double getPayRate() {
		return payRate;
	}
	public void setPayRate(double payRate) {
		this.payRate = payRate;
	}
	public int getClickCnt() {
		return clickCnt;
	}
	public void setClickCnt(int clickCnt) {
		this.clickCnt = clickCnt;
	}
	public double getClickRate() {
		return clickRate;
	}
	public void setClickRate(double clickRate) {
		this.clickRate = clickRate;
	}
	public double getAvgSeRank() {
		return avgSeRank;
	}
	public void setAvgSeRank(double avgSeRank) {
		this.avgSeRank = avgSeRank;
	}
	public double getExpose() {
		return expose;
	}
	public void setExpose(double expose) {
		this.expose = expose;
	}
	/**
	 * The device accessors come last in the class but behave like the others, and the setter
	 * accepts any int.
	 */
	public int getDevice() {
		return device;
	}
	public void setDevice(int device) {
		this.device = device;
	}
	
}
