/*
 * Binary tree node holding text, a SpriteSheet payload, depth and a parent link; setFields fills
 * everything except the children.
 */
package com.valritor.wordrings4;

class TreeNode3
{

	// data objects
	String text = "";
	SpriteSheet payload = null;

	// child links
	TreeNode3 left = null;
	TreeNode3 right = null;

	// additional metadata
	int depth = 0;
	TreeNode3 parent = null;

	public TreeNode3 setFields(String text, SpriteSheet payload, int depth, TreeNode3 parent)
	{
		this.text = text;
		this.payload = payload;
		this.depth = depth;
		this.parent = parent;

		return this;
	}
}
