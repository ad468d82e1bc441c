/*
 * Describes one stage: its name, first item index, arrangement type, total time, item count, best
 * score and lock flag. Setters store values unchanged, except setScore, which only raises the
 * score.
 */
package me.lc.linklinkchrist.entity;

import me.lc.linklinkchrist.core.GameArrangeType;

public class StageInfo {
	private String stageName;
	
	private int itemStartIndex;
	private GameArrangeType arrType;
	private int totalTime;
	private int itemCount;
	/**
	 * Starts at -1, so the first setScore with any value of 0 or more replaces it.
	 */
	private int score=-1;
	private boolean lock;
	
	public String getStageName() {
		return stageName;
	}
	public void setStageName(String stageName) {
		this.stageName = stageName;
	}
	public int getItemStartIndex() {
		return itemStartIndex;
	}
	public void setItemStartIndex(int itemStartIndex) {
		this.itemStartIndex = itemStartIndex;
	}
	public GameArrangeType getArrType() {
		return arrType;
	}
	public void setArrType(GameArrangeType arrType) {
		this.arrType = arrType;
	}
	public int getTotalTime() {
		return totalTime;
	}
	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}
	public int getItemCount() {
		return itemCount;
	}
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}
	public int getScore() {
		return score;
	}
	// Keeps only the best score.
	public void setScore(int score) {
		// The comparison is strict: 3000 followed by 2500 keeps 3000, and an equal score changes
		// nothing.
		if(this.score<score){
			this.score = score;
		}
	}
	public boolean isLock() {
		return lock;
	}
	public void setLock(boolean lock) {
		this.lock = lock;
	}
	
}
