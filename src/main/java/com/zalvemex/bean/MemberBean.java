/*
 * Holds one member level's visitor count, order rate and a further rate; values are stored as
 * given, and unset numbers read as 0.
 */
package com.zalvemex.bean;

import java.io.Serializable;

public class MemberBean implements Serializable {
	private String level;		// 等级名称
	private int uv;
	private double orderRate;	// 下单转化率
	/**
	 * No meaning or range is enforced for rate, and nothing here ties it to orderRate.
	 */
	private double rate;

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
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

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

}
