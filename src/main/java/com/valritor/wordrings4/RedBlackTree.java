/*
 * Red-black tree map from int keys to SoundSlot values, ordered by the subclass's compare. Each
 * node's colour is kept in its height field. put, the rebalancing after insert and the two
 * rotations keep the tree balanced, while find and getValue only read it.
 */
package com.valritor.wordrings4;

abstract class RedBlackTree{

TreeNode2 root=null;


public final RedBlackTree self() {
	return this;
}
public abstract int compare(int key,int y_key);

public final TreeNode2 find(int key){
	TreeNode2 currentNode = root;
	while(currentNode != null){
		// A positive compare result goes left and a negative one goes right, matching put, so an
		// in-order walk runs from greatest to least under compare.
		int result = compare(key,currentNode.key);
		if(result > 0){
			currentNode = currentNode.left;
		}
		else if(result < 0){
			currentNode = currentNode.right;
		}
		else{
			return currentNode;
		}
	}

	return null;
}
public final SoundSlot getValue(int key){
	TreeNode2 node=find(key);
	return node!=null? node.data : null;
}


// restores the red-black balance after an insert; a height of -1 marks a red node
public final int fixAfterInsert(TreeNode2 h) {
	// When both parent and uncle are red, parent and uncle are recoloured black, the grandparent
	// red, and the loop climbs to the grandparent. Otherwise an inner child is first lifted over
	// its parent, and then the parent is rotated into the grandparent's place.
	while(true) {
		TreeNode2 parent2 = h.parent;
		 if(parent2 == null || parent2.height != -1) break;
		TreeNode2 gparent= parent2.parent;
		if(gparent==null)break;
		if(parent2 == gparent.right) {
			TreeNode2 uncle = gparent.left;
			if ( uncle != null && uncle.height == -1) {
				parent2.height = 1;
				uncle.height = 1;
				gparent.height = -1;
				h = gparent;
				continue;
			}
			if(h == parent2.left) {
				TreeNode2 tmp;
				rotateLeft(parent2);
				tmp = parent2;
				parent2 = h;
				h = tmp;
			}
			parent2.height = 1;
			gparent.height = -1;
			rotateRight(gparent);
		}
		else {
			TreeNode2 uncle = gparent.right;
			if ( uncle != null && uncle.height==-1 ) {
				parent2.height = 1;
				uncle.height = 1;
				gparent.height = -1;
				h = gparent;
				continue;
			}
			if (h == parent2.right) {
				TreeNode2 tmp;
				rotateRight(parent2);
				tmp = parent2;
				parent2 = h;
				h = tmp;
			}
			parent2.height = 1;
			gparent.height = -1;
			rotateLeft(gparent);
		}
	}
	root.height = 1;
	return 0;
}

/**
 * Lifts node's left child into node's place; that child's right subtree becomes node's left, and
 * root is updated when node had no parent.
 */
public final int rotateLeft(TreeNode2 node){
	TreeNode2 lChild = node.left;
	TreeNode2 p = node;

	if(lChild.right!=null)lChild.right.parent = p;
	p.left = lChild.right;

	lChild.parent = p.parent;

	if(p.parent!=null){
		if(p == p.parent.right)p.parent.right= lChild;
		else p.parent.left = lChild;
	}
	else root=lChild;

	lChild.right = p;
	p.parent = lChild;
    return 0;
}
public final int rotateRight(TreeNode2 node){
	TreeNode2 rChild = node.right;
	TreeNode2 p = node;

	if(rChild.left != null) rChild.left.parent = p;
	p.right = rChild.left;

	rChild.parent = p.parent;

	if (p.parent != null) {
		if(p == p.parent.left) p.parent.left = rChild;
		else p.parent.right = rChild;
	}
	else root = rChild;

	rChild.left = p;
	p.parent = rChild;
    return 0;
}

/**
 * An equal key overwrites data and returns false; a new key is attached as a red leaf, rebalanced
 * when it has a parent, and true is returned.
 */
public final boolean put(int key,SoundSlot data){
	TreeNode2 current=root;
	TreeNode2 parent2=null;
	int compResult=0;

	while(current!=null){
		compResult=compare(key,current.key);
		parent2=current;
		if(compResult>0) current=current.left;
		else if(compResult<0) current=current.right;
		else{
			current.data=data;
			return false;
		}
	}
	TreeNode2 combined=new TreeNode2().init(key, data, -1, parent2);
	if(parent2!=null){
		if(compResult>0) parent2.left=combined;
		else parent2.right=combined;
		fixAfterInsert(combined);
	}
	else{
		root=combined;
	}
	return true;
}


}
