/*
 * Returns unchanged any path with a scheme (first '/' directly after ":/") or starting with "./"
 * or "/", and puts the fixed data prefix before any other path, such as "img/a.png".
 */
package com.valritor.wordrings4;

abstract class PathUtils{
public static String resolvePath(String path){
	int i=path.indexOf(":/",0);
	if(i!=-1 && path.indexOf("/",0)==i+1){
		return path;
	}
	else{
		if(path.startsWith("./") || path.startsWith("/")){
			return path;
		}
		else{
			return "monkey://data/" + path;
		}
	}
}
}
