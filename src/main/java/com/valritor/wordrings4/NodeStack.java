/*
 * Pops TreeNode4 nodes from head and advances head via findNext(); call pop only while hasItems()
 * is true.
 */
package com.valritor.wordrings4;

class NodeStack {
	TreeNode4 head = null;
	public final NodeStack setHead(final TreeNode4 head2) {
		head = head2;
		return this;
	}
	public final boolean hasItems() {
		return head != null;
	}
	public final TreeNode4 pop() {
		final TreeNode4 result = head;
		head = result.findNext();
		return result;
	}
}
