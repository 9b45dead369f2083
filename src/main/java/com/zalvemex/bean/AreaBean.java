/*
 * Holds one province's visitor count and order rate with no validation; the int and double fields
 * read as 0 until they are set.
 */
package com.zalvemex.bean;

import java.io.Serializable;

public class AreaBean implements Serializable {
	private String province;	// 省
	private int uv;
	private double orderRate;	// 下单转化率

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public int getUv() {
		return uv;
	}

	public void setUv(int uv) {
		this.uv = uv;
	}

	public double getOrderRate() {
		return orderRate;
	}

	public void setOrderRate(double orderRate) {
		this.orderRate = orderRate;
	}

}
