/*
 * Lists the two game modes, Normal and Time.
 */
package me.lc.linklinkchrist.core;

public enum GameType {
	Normal, Time
}
