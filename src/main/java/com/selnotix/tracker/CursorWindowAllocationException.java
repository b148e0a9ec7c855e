/*
 * Unchecked exception whose only constructor passes a description message up to RuntimeException.
 */
package com.selnotix.tracker;

public class CursorWindowAllocationException extends RuntimeException {
	public CursorWindowAllocationException(String description) {
		super(description);
	}
}
