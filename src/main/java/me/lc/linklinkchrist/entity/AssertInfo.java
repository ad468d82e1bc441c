/*
 * Plain holder for the player's money and the counts of the finder, rearrange and timer items.
 * ShopManager converts it to JSON and back through GsonHelper. The setters store values as given,
 * with no range check.
 */
package me.lc.linklinkchrist.entity;

public class AssertInfo {
	private int money;
	
	private int finderCount;
	private int reArrangeCount;
	private int timerCount;
	
	public int getMoney() {
		return money;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public int getFinderCount() {
		return finderCount;
	}
	public void setFinderCount(int finderCount) {
		this.finderCount = finderCount;
	}
	public int getReArrangeCount() {
		return reArrangeCount;
	}
	public void setReArrangeCount(int reArrangeCount) {
		this.reArrangeCount = reArrangeCount;
	}
	public int getTimerCount() {
		return timerCount;
	}
	public void setTimerCount(int timerCount) {
		this.timerCount = timerCount;
	}

}
