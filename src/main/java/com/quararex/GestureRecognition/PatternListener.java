package com.quararex.GestureRecognition;

import java.util.List;

/**
 * Pattern arguments are raw Lists, so element types are not checked at compile time.
 */
public interface PatternListener {

	/**
	 * A new pattern has begun.
	 */
	void onPatternStart();

	/**
	 * The pattern was cleared.
	 */
	void onPatternCleared();

	/**
	 * The user extended the pattern currently being drawn by one cell.
	 * 
	 * @param pattern
	 *            The pattern with newly added cell.
	 */
	void onPatternCellAdded(List pattern);

	/**
	 * A pattern was detected from the user.
	 * 
	 * @param pattern
	 *            The pattern.
	 */
	void onPatternDetected(List pattern);
}
