/*
 * Holds one item's trend data for one device value over a dateStart to dateEnd range, with each
 * metric stored as an array of ints or doubles. It only stores values: setters keep the given
 * array reference and getters return it, so a caller that edits a returned array changes the bean.
 * Nothing checks that the arrays have equal length, that dateStart precedes dateEnd, or that
 * device lies in any range.
 */
package com.zalvemex.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * It is Serializable with no declared serialVersionUID, so Java serialization uses the default one
 * computed from the class.
 */
public class QuShiFenXiBean implements Serializable {
	/**
	 * The field is spelled itemId with a lower-case d, unlike itemID in the other beans, and the
	 * accessor names follow that spelling.
	 */
	private String itemId;
	private int device;
	private Date dateStart;
	private Date dateEnd;
	/**
	 * Every metric array starts as null, so readers must check for null before indexing a metric
	 * that was never set.
	 */
	private int[] itemPv;
	private int[] itemUv;
	private double[] avgStayTime;
	private double[] avgBounceUvRate;
	private double[] orderRate;
	private double[] payAmt;
	private double[] payPct;
	private int[] orderItemQty;		// 下单件数
	private int[] payItemQty;		// 付款件数
	private double[] uvAvgPayAmt;
	private double[] orderAmt;
	private int[] payBuyerCnt;		// 付款买家数
	private int[] orderBuyerCnt;
	private int[] favBuyerCnt;
	private double[] payRate;		// 支付转化率
	private double[] orderToPayRate;	// 下单支付转化率
	private int[] addCartItemCnt;
	private double[] expose;
	private int[] clickCnt;
	private double[] clickRate;
	private double[] sePayRate;
	private int[] uvSe;
	private int[] payBuyerCntSe;
	
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	/**
	 * device is a plain int with no mapping enforced here, and the setter takes any value.
	 */
	public int getDevice() {
		return device;
	}
	public void setDevice(int device) {
		this.device = device;
	}
	/**
	 * Both dates are kept as the given mutable Date objects, so changing one after setDateStart or
	 * setDateEnd changes the bean.
	 */
	public Date getDateStart() {
		return dateStart;
	}
	public void setDateStart(Date dateStart) {
		this.dateStart = dateStart;
	}
	public Date getDateEnd() {
		return dateEnd;
	}
	public void setDateEnd(Date dateEnd) {
		this.dateEnd = dateEnd;
	}
	/**
	 * Returns the stored array itself, not a copy.
	 */
	public int[] getItemPv() {
		return itemPv;
	}
	/**
	 * Stores the reference as given; passing null puts the metric back to the unset state.
	 */
	public void setItemPv(int[] itemPv) {
		this.itemPv = itemPv;
	}
	public int[] getItemUv() {
		return itemUv;
	}
	public void setItemUv(int[] itemUv) {
		this.itemUv = itemUv;
	}
	public double[] getAvgStayTime() {
		return avgStayTime;
	}
	public void setAvgStayTime(double[] avgStayTime) {
		this.avgStayTime = avgStayTime;
	}
	public double[] getAvgBounceUvRate() {
		return avgBounceUvRate;
	}
	public void setAvgBounceUvRate(double[] avgBounceUvRate) {
		this.avgBounceUvRate = avgBounceUvRate;
	}
	public double[] getOrderRate() {
		return orderRate;
	}
	public void setOrderRate(double[] orderRate) {
		this.orderRate = orderRate;
	}
	public double[] getPayAmt() {
		return payAmt;
	}
	public void setPayAmt(double[] payAmt) {
		this.payAmt = payAmt;
	}
	public double[] getPayPct() {
		return payPct;
	}
	public void setPayPct(double[] payPct) {
		this.payPct = payPct;
	}
	public int[] getOrderItemQty() {
		return orderItemQty;
	}
	public void setOrderItemQty(int[] orderItemQty) {
		this.orderItemQty = orderItemQty;
	}
	public int[] getPayItemQty() {
		return payItemQty;
	}
	public void setPayItemQty(int[] payItemQty) {
		this.payItemQty = payItemQty;
	}
	public double[] getUvAvgPayAmt() {
		return uvAvgPayAmt;
	}
	public void setUvAvgPayAmt(double[] uvAvgPayAmt) {
		this.uvAvgPayAmt = uvAvgPayAmt;
	}
	public double[] getOrderAmt() {
		return orderAmt;
	}
	public void setOrderAmt(double[] orderAmt) {
		this.orderAmt = orderAmt;
	}
	public int[] getPayBuyerCnt() {
		return payBuyerCnt;
	}
	public void setPayBuyerCnt(int[] payBuyerCnt) {
		this.payBuyerCnt = payBuyerCnt;
	}
	public int[] getOrderBuyerCnt() {
		return orderBuyerCnt;
	}
	public void setOrderBuyerCnt(int[] orderBuyerCnt) {
		this.orderBuyerCnt = orderBuyerCnt;
	}
	public int[] getFavBuyerCnt() {
		return favBuyerCnt;
	}
	public void setFavBuyerCnt(int[] favBuyerCnt) {
		this.favBuyerCnt = favBuyerCnt;
	}
	public double[] getPayRate() {
		return payRate;
	}
	public void setPayRate(double[] payRate) {
		this.payRate = payRate;
	}
	public double[] getOrderToPayRate() {
		return orderToPayRate;
	}
	public void setOrderToPayRate(double[] orderToPayRate) {
		this.orderToPayRate = orderToPayRate;
	}
	public int[] getAddCartItemCnt() {
		return addCartItemCnt;
	}
	public void setAddCartItemCnt(int[] addCartItemCnt) {
		this.addCartItemCnt = addCartItemCnt;
	}
	public double[] getExpose() {
		return expose;
	}
	public void setExpose(double[] expose) {
		this.expose = expose;
	}
	public int[] getClickCnt() {
		return clickCnt;
	}
	public void setClickCnt(int[] clickCnt) {
		this.clickCnt = clickCnt;
	}
	public double[] getClickRate() {
		return clickRate;
	}
	public void setClickRate(double[] clickRate) {
		this.clickRate = clickRate;
	}
	public double[] getSePayRate() {
		return sePayRate;
	}
	public void setSePayRate(double[] sePayRate) {
		this.sePayRate = sePayRate;
	}
	public int[] getUvSe() {
		return uvSe;
	}
	public void setUvSe(int[] uvSe) {
		this.uvSe = uvSe;
	}
	public int[] getPayBuyerCntSe() {
		return payBuyerCntSe;
	}
	public void setPayBuyerCntSe(int[] payBuyerCntSe) {
		this.payBuyerCntSe = payBuyerCntSe;
	}
	
}
