// Stand-in for the game SDK's billing service (not served): an order.
package com.quicksdk.entity;

public class OrderInfo {
	private double amount;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
}
