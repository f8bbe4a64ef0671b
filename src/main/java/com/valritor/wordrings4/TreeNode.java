/*
 * Node in a first-child, next-sibling tree, holding a label, a WordSet, an index and a parent
 * link.
 */
package com.valritor.wordrings4;

class TreeNode
{
	TreeNode firstChild = null;
	TreeNode nextSibling = null;
	
	String label = "";
	WordSet value = null;
	int index = 0;
	TreeNode parent = null;
	
	/**
	 * Adds this node, its whole subtree and all later siblings to count; a root with two children
	 * gives countNodes(0) = 3.
	 */
	public final int countNodes(int count)
	{
		//count this node, its children and its siblings
		int result = count;
		if (this.firstChild != null)
		{
			//sum child results
			result = firstChild.countNodes(result);
		}
		if (this.nextSibling != null)
		{
			result = nextSibling.countNodes(result);
		}
		result++;
		return result;
	}

	public final TreeNode init(String newLabel, WordSet newValue, int newIndex, TreeNode newParent)
	{
		label = newLabel;
		value = newValue;
		index = newIndex;
		parent = newParent;
		return this;
	}
}
